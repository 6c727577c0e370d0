/*
 * Changes the account's phone number. The user enters a number, requests an SMS code and submits
 * both. Each button validates its input in a fixed order and shows a toast at the first failure.
 * Only valid input with a network connection reaches BindPhonePersenter, whose callbacks report
 * the result. A successful code request starts a 60-second countdown that keeps the get-code label
 * unclickable. A successful update saves the new number locally and closes the screen. The
 * countdown is cancelled when the activity is destroyed.
 */
package com.peltetix.hualo.ui.mine;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.utils.CommonHttp;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.BindPhoneContract;
import com.peltetix.hualo.presenter.mine.BindPhonePersenter;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

public class VerificationPhoneActivity extends BaseActivity implements BindPhoneContract.BindPhoneView {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.ed_phone)
    EditText edPhone;

    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.btn_verification_phone)
    Button btnVerificationPhone;

    private BindPhonePersenter phonePersenter;

    /**
     * Holds at most one running countdown. A successful code request replaces it, and onDestroy
     * cancels it.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_phone;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        // The title "修改手机号" means "change phone number".
        titleTv.setText("修改手机号");
        // The presenter is attached here, so taps that reach it rely on initDatas having run.
        phonePersenter = new BindPhonePersenter();
        phonePersenter.attachView(this);
    }


    @OnClick({R.id.back_tv, R.id.btn_verification_phone, R.id.tv_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_verification_phone:
                // Both fields are trimmed, so input made only of spaces counts as empty.
                String phone = edPhone.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                // The checks run in this order: phone present, phone format, code present, then
                // network. Only the first failing check shows its toast.
                if (!phone.isEmpty()) {//手机号不为空
                    if (CommonHttp.isMobile(phone)) {//手机号合法
                        if (!code.isEmpty()) {//验证码不为空
                            // The network is checked last, so input errors are reported even while
                            // offline.
                            if (NetworkUtils.isAvailable(this)) {
                                // The result comes back through updateUserMobileSuccess or
                                // updateUserMobileFail.
                                phonePersenter.updateUserMobile(phone, code);
                            } else {
                                ToastUtils.showLongToast(VerificationPhoneActivity.this, getResources().getString(R.string.no_net));
                            }
                        } else {
                            ToastUtils.showLongToast(VerificationPhoneActivity.this, "请输入验证码");
                        }
                    } else {
                        ToastUtils.showLongToast(VerificationPhoneActivity.this, "请输入正确的手机号");
                    }
                } else {
                    ToastUtils.showLongToast(VerificationPhoneActivity.this, "请输入手机号");
                }

                break;
            case R.id.tv_getcode:
                // Only the phone number is needed to request a code, and the code field is ignored
                // here.
                String phoneForCode = edPhone.getText().toString().trim();
                if (!phoneForCode.isEmpty()) {//手机号不为空
                    if (CommonHttp.isMobile(phoneForCode)) {//手机号合法
                        if (NetworkUtils.isAvailable(this)) {
                            // The label stays clickable until postCodeSuccess starts the
                            // countdown.
                            phonePersenter.getCode(phoneForCode, "5");
                        } else {
                            ToastUtils.showLongToast(VerificationPhoneActivity.this, getResources().getString(R.string.no_net));
                        }
                    } else {
                        ToastUtils.showLongToast(VerificationPhoneActivity.this, "请输入正确的手机号");
                    }
                } else {
                    ToastUtils.showLongToast(VerificationPhoneActivity.this, "请输入手机号");
                }
                break;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void complete() {

    }

    @Override
    public void updateUserMobileSuccess(String msg) {
        ToastUtils.showToast(mContext, msg);
        // The number is read again from the field at success time and stored under the "phone" key
        // before the screen closes.
        SPUtils.put(mContext, "phone", edPhone.getText().toString().trim());
        finish();
    }

    @Override
    public void updateUserMobileFail(String fails) {
        // Shows the failure text from the presenter unchanged.
        ToastUtils.showToast(mContext, fails);
    }


    @Override
    public void postCodeFail(String fails) {
        // A failed code request starts no countdown, so the label stays clickable for a retry.
        ToastUtils.showToast(mContext, fails);
    }

    @Override
    public void postCodeSuccess() {//倒计时60秒
        // 60 s countdown with 1 s ticks; the label shows 59, 58, ... because the first tick
        // reports just under 60000 ms. A countdown still running from an earlier code stops.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The value is whole seconds, since integer division truncates; 59400 ms remaining
                // shows as 59.
                tvGetcode.setText("(" + millisUntilFinished / 1000 + "秒)");
                tvGetcode.setTextColor(getResources().getColor(R.color.theme_color));
                // Each tick sets clickable to false again, and only onFinish restores it.
                tvGetcode.setClickable(false);

            }

            public void onFinish() {
                // After 60 s the label reads "获取" (get) again and accepts taps.
                tvGetcode.setText("获取");
                tvGetcode.setClickable(true);
                tvGetcode.setTextColor(getResources().getColor(R.color.theme_color));
            }

        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the label after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }

    }
}
