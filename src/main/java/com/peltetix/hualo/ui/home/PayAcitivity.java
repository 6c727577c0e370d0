/*
 * Confirms a payment amount and forwards to the third-party payment screen. initDatas reads
 * payAmount, walletBalance and billId from the launching intent, shows the amount and restyles the
 * shared title bar as a cancel and confirm header. Tapping pay passes the same three extras on to
 * PayThirdActivity when the network is available, while cancel just finishes.
 */
package com.peltetix.hualo.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.http.NetworkUtil;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.utils.ToastUtils;

/**
 * @Description: 支付界面
 */

public class PayAcitivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.relat_base)
    RelativeLayout relatBase;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * Strings from the intent, possibly null, passed unchanged to PayThirdActivity.
     */
    private String payAmount;
    private String walletBalance;
    private String billId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_acitivity;
    }

    @Override
    public void initDatas() {
        payAmount = getIntent().getStringExtra("payAmount");
        walletBalance = getIntent().getStringExtra("walletBalance");
        billId = getIntent().getStringExtra("billId");
        tvPrice.setText(payAmount);
        titleTv.setText("确定支付");
        titleTv.setTextColor(getResources().getColor(R.color.black));
        // Turns the back view into a plain cancel text in the theme colour, and its left drawable
        // is removed below.
        backTv.setText("取消");
        backTv.setTextColor(getResources().getColor(R.color.theme_color));
        //取消drawableleft
        backTv.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void configViews() {

    }

    @OnClick({R.id.back_tv, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                // Cancel closes this screen and returns to whatever launched it.
                finish();
                break;
            case R.id.tv_pay:
                Intent intent = new Intent(PayAcitivity.this, PayThirdActivity.class);
                // Without a network the screen stays open and only a toast is shown; the extras
                // are added only on the success path.
                if (NetworkUtil.isNetworkAvailable(mContext)) {
                    intent.putExtra("walletBalance", walletBalance);
                    intent.putExtra("payAmount", payAmount);
                    intent.putExtra("billId", billId);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.no_net));
                }

                break;
        }
    }
}
