/*
 * Shows the paid amount passed in the payNum extra and offers a return to MainActivity. The return
 * happens only while the network is available; without it a toast is shown and this screen stays
 * open.
 */
package com.peltetix.hualo.ui.home;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.http.NetworkUtil;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.ui.MainActivity;
import com.peltetix.hualo.utils.ToastUtils;

/**
 * @Description: 支付成功界面
 */

public class PaySuccessActivity extends BaseActivity {


    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initDatas() {
        // The text is whatever payNum holds in the launching intent.
        tvPayNum.setText(getIntent().getStringExtra("payNum"));
    }

    @Override
    public void configViews() {

    }

    @OnClick(R.id.btn_backHome)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, MainActivity.class);
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            startActivity(intent);
            // Finishes after starting MainActivity, so Back does not return to the success screen.
            finish();
        } else {
            ToastUtils.showToast(mContext, getResources().getString(R.string.no_net));
        }

    }
}
