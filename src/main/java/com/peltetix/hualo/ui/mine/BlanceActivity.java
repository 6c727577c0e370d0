/*
 * Shows the wallet balance and the withdrawable part of it, and routes to withdrawal, recharge and
 * detail screens. initDatas styles the status bar through ImmersionBar and sets up the title row.
 * onResume requests the wallet detail each time the screen comes back, and getWalletDetailSuccess
 * stores the result and fills the two amount texts. The withdrawal click depends on that stored
 * result, while recharge and detail only need a connection. The ImmersionBar configured in
 * initDatas is destroyed in onDestroy.
 */
package com.peltetix.hualo.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.bean.mine.WalletDetail;
import com.gyf.barlibrary.ImmersionBar;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.WalletDetailContract;
import com.peltetix.hualo.presenter.mine.WalletDetailPersenter;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

public class BlanceActivity extends BaseActivity implements WalletDetailContract.View {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.tv_wallet_money)
    TextView tvWalletMoney;
    @BindView(R.id.relat_put_forward)
    RelativeLayout relatPutForward;
    @BindView(R.id.relat_recharge)
    RelativeLayout relatRecharge;
    @BindView(R.id.relat_base)
    RelativeLayout relatBase;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    /**
     * Null until the first successful request. The withdrawal click reads it for its txBalance
     * extra.
     */
    private WalletDetail walletDetail;
    /**
     * Held so that onDestroy can destroy the same instance that initDatas configured.
     */
    private ImmersionBar mImmersionBar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_blance;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        // Destroys any ImmersionBar state already tied to this activity before a fresh one is
        // built and configured below.
        ImmersionBar.with(this).destroy();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarDarkFont(false)//状态栏字体为亮色
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ff29A4F2)     //状态栏颜色
                .init();
        rightTv.setText("明细");
        backTv.setText("");
        titleTv.setText("余额");
        // White text for the "明细" action, which opens BlanceDetailedActivity.
        rightTv.setTextColor(getResources().getColor(R.color.white));


    }

    @Override
    protected void onResume() {
        super.onResume();
        //发起请求 获取钱包余额信息
        WalletDetailPersenter persenter = new WalletDetailPersenter();
        persenter.attachView(this);
        persenter.getWalletDetail();

    }

    @Override
    public void complete() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }
    @Override
    public void showError() {

    }

    @OnClick({R.id.back_tv, R.id.relat_put_forward, R.id.relat_recharge, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.relat_put_forward:
                //提现
                if (walletDetail != null) {
                    Intent intent = new Intent(mContext, BlanceForwardActivity.class);
                    if (NetworkUtils.isAvailable(mContext)) {
                        // BlanceForwardActivity receives the withdrawable balance under the key
                        // "txBalance". It is the same value shown in tvForward.
                        intent.putExtra("txBalance", walletDetail.getTxBalance());
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                    }
                }

                break;
            case R.id.relat_recharge:
                //充值
                Intent rechargeIntent = new Intent(mContext, BlanceRechargeActivity.class);
                // Recharge needs no wallet data, only a connection reported by NetworkUtils.
                // Without one, the no_net string is shown as a long toast.
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(rechargeIntent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
            case R.id.right_tv:
                //明细
                Intent detailIntent = new Intent(mContext, BlanceDetailedActivity.class);
                // The detail screen is gated on the network in the same way.
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(detailIntent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }


                break;
        }
    }

    @Override
    public void getWalletDetailSuccess(WalletDetail mBean) {
        this.walletDetail = mBean;
        tvWalletMoney.setText(mBean.getBalance());
        // For example, a txBalance of "12.50" shows as "可提现余额12.50元". The balance text above is
        // shown exactly as returned.
        tvForward.setText("可提现余额" + mBean.getTxBalance() + "元");

    }

    @Override
    public void getWalletDetailFail(String message) {
        // A failed request only toasts its message, and walletDetail keeps any value from an
        // earlier success.
        ToastUtils.showToast(mContext, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the case where initDatas never ran and the field is still null.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
