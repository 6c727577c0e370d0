package com.peltetix.hualo.ui.login;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 s wait before another SMS code may be asked for, counted on the get-code label, which
 * takes no clicks until the wait is over.
 */
class CodeCountDown extends CountDownTimer {

    private final TextView tvGetcode;

    CodeCountDown(TextView tvGetcode) {
        super(60000, 1000);
        this.tvGetcode = tvGetcode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tvGetcode.setText("(" + millisUntilFinished / 1000 + "秒)");
        tvGetcode.setClickable(false);
    }

    @Override
    public void onFinish() {
        tvGetcode.setText("获取");
        tvGetcode.setClickable(true);
    }
}
