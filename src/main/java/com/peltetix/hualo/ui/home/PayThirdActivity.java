/*
 * A checkout screen that pays one bill from the wallet balance, through WeChat or through Alipay.
 * initDatas reads the amount, balance and bill id from the launching intent, attaches both
 * presenters to this activity, registers the WeChat API and preselects a method based on the
 * balance. The pay button either hands balance payments to CodeActivity's password entry, or asks
 * PayPersenter to create an online payment. A WeChat response is turned into a PayReq and sent
 * straight out. An Alipay response is paid on a worker thread, its result comes back through
 * mHandler, and a "9000" status triggers PayStatusPersenter's server query, whose success opens
 * PaySuccessActivity. The static payNum and onlinePayId carry the amount and payment id between
 * these steps and are cleared in onDestroy.
 */
package com.peltetix.hualo.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.imovielibrary.bean.home.AilpayPayBean;
import com.example.imovielibrary.bean.home.Online;
import com.example.imovielibrary.bean.home.OnlineStutas;
import com.example.imovielibrary.http.NetworkUtil;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.home.PayContract;
import com.peltetix.hualo.contract.home.PayStatusContract;
import com.peltetix.hualo.presenter.home.PayPersenter;
import com.peltetix.hualo.presenter.home.PayStatusPersenter;
import com.peltetix.hualo.ui.home.bean.PayResult;
import com.peltetix.hualo.ui.mine.CodeActivity;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.wxapi.Constant;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayThirdActivity extends BaseActivity implements PayContract.View, PayStatusContract.View {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_billId)
    TextView tvBillId;
    @BindView(R.id.cb_collect_blance)
    CheckBox cbCollectBlance;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_blance_insufficient)
    TextView tvBlanceInsufficient;
    @BindView(R.id.cb_collect_wechat)
    CheckBox cbCollectWechat;
    @BindView(R.id.cb_collect_alipay)
    CheckBox cbCollectAlipay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    /**
     * Kept as the raw intent string; it is parsed only for the balance comparison and is otherwise
     * passed on unchanged.
     */
    private String payAmount;
    private PayPersenter payPersenter;
    private String billId;
    private PayStatusPersenter payStatusPersenter;
    /**
     * Tag for messages carrying an Alipay result; mHandler's switch handles only this value.
     */
    private final int SDK_PAY_FLAG = 0;
    /**
     * Set to the amount just before an online payment is requested, and sent to PaySuccessActivity
     * as an extra. Being static, it outlives this instance until onDestroy resets it.
     */
    public static String payNum = "";
    /**
     * Filled from the server response of either online method. The Alipay result handler passes it
     * to the status query.
     */
    public static String onlinePayId = "";
    /**
     * Created and registered in initDatas; postBillPayOnlineSuccess needs that done before it
     * sends a request.
     */
    private IWXAPI msgApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_third;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        // Both amount and balance must be numeric strings: the parseDouble comparison below throws
        // on a missing or non-numeric extra.
        payAmount = getIntent().getStringExtra("payAmount");
        String walletBalance = getIntent().getStringExtra("walletBalance");
        billId = getIntent().getStringExtra("billId");
        tvBlance.setText("余额(剩余¥" + walletBalance + ")");
        tvPrice.setText(payAmount);
        tvBillId.setText("示例商城买单订单-" + billId);
        payPersenter = new PayPersenter();
        // The activity implements both view contracts, and each presenter reports back to it
        // through its own one.
        payPersenter.attachView((PayContract.View) this);
        payStatusPersenter = new PayStatusPersenter();
        payStatusPersenter.attachView(this);
        msgApi = WXAPIFactory.createWXAPI(PayThirdActivity.this, Constant.WE_CHAT_APP_ID);
        msgApi.registerApp(Constant.WE_CHAT_APP_ID);

        // Example: amount "120.00" and balance "80.50" gives 120 > 80.5, so WeChat is preselected,
        // the notice is shown and the balance box is disabled. An equal amount and balance falls
        // to the else branch and allows balance payment.
        if (Double.parseDouble(payAmount) > Double.parseDouble(walletBalance)) {
            //余额不足，默认微信支付
            cbCollectWechat.setChecked(true);
            tvBlanceInsufficient.setVisibility(View.VISIBLE);
            cbCollectBlance.setEnabled(false);
        } else {
            //余额充足，默认余额支付
            cbCollectBlance.setChecked(true);
            tvBlanceInsufficient.setVisibility(View.GONE);
            cbCollectBlance.setEnabled(true);
        }

    }


    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void getQueryOnlinePayStatusFail(String msg) {
        // A failed status query ends the screen, whatever stage the payment reached.
        ToastUtils.showToast(mContext, msg);
        finish();
    }

    @Override
    public void getQueryOnlinePayStatusSuccess(OnlineStutas list) {
        // Only status 1 counts as paid; any other value is reported as a failure and closes the
        // screen.
        if (list.getPayStatus() == 1) {
            Intent intent = new Intent(mContext, PaySuccessActivity.class);
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                intent.putExtra("payNum", payNum);
                startActivity(intent);
                finish();
            } else {
                // Without a network the screen stays open and only a toast is shown.
                ToastUtils.showToast(mContext, getResources().getString(R.string.no_net));
            }
        } else {
            ToastUtils.showLongToast(PayThirdActivity.this, "支付失败，请重试");
            finish();
        }

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void postBillPayOnlineFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void postBillPayOnlineSuccess(Online billId) {
        // The server's prepay response is copied field by field into the WeChat request; nothing
        // is computed locally.
        PayReq request = new PayReq();
        request.appId = billId.getAppId();
        request.partnerId = billId.getPartnerId();
        request.prepayId = billId.getPrepayId();
        request.packageValue = billId.getPackageX();
        request.nonceStr = billId.getNonceStr();
        request.timeStamp = billId.getTimeStamp();
        request.sign = billId.getPaySign();
        msgApi.sendReq(request);
        // The id is stored only after sendReq has been issued.
        onlinePayId = billId.getOnlinePayId();

    }

    @Override
    public void postAilPayOnlineFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void postAilPayOnlineSuccess(AilpayPayBean ailpayPay) {

        // Stored before the thread starts, so the handler reads this payment's id when the result
        // arrives.
        onlinePayId = ailpayPay.getOnlinePayId();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                String orderString = ailpayPay.getOrderString();
                PayTask alipay = new PayTask(PayThirdActivity.this);
                // pay blocks until the Alipay flow ends and returns the raw result string, which
                // is passed to the main thread inside a Message.
                String result = alipay.pay(orderString, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 支付调用不能在主线程执行
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getMemo();
                    payResult.getResult();
                    // Only the status field decides the branch; the memo and result are read but
                    // not used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔交易是否真实支付成功，需要依赖服务端的异步通知。
                        payStatusPersenter.getQueryOnlinePayStatus(onlinePayId);

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status "8000" only shows a toast and leaves the screen open without
                        // querying the server.
                        ToastUtils.showShortToast(mContext, "支付结果确认中");
                    } else {
                        ToastUtils.showShortToast(mContext, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The three checkboxes act as a radio group: each click forces the clicked box on and the
     * other two off, so clicking a box that is already checked keeps it checked.
     */
    @OnClick({R.id.back_tv, R.id.cb_collect_blance, R.id.cb_collect_wechat, R.id.cb_collect_alipay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.cb_collect_blance:
                cbCollectBlance.setChecked(true);
                cbCollectAlipay.setChecked(false);
                cbCollectWechat.setChecked(false);
                break;
            case R.id.cb_collect_wechat:
                cbCollectBlance.setChecked(false);
                cbCollectAlipay.setChecked(false);
                cbCollectWechat.setChecked(true);
                break;
            case R.id.cb_collect_alipay:
                cbCollectBlance.setChecked(false);
                cbCollectAlipay.setChecked(true);
                cbCollectWechat.setChecked(false);
                break;
            case R.id.tv_pay:
                // Alipay is the fallback whenever neither balance nor WeChat is checked.
                if (cbCollectBlance.isChecked()) {

                    // Balance payment is delegated entirely to CodeActivity; payNum is not set on
                    // this path.
                    CodeActivity.inputPassword(PayThirdActivity.this, 6, payAmount, billId, 2);
                } else if (cbCollectWechat.isChecked()) {
                    payNum = payAmount;
                    // The amount is stored first so the success screen can show it. The method
                    // codes "32" and "33" are passed to the presenter as-is.
                    payPersenter.postBillPayOnline(billId, "32");
                } else {
                    payNum = payAmount;
                    payPersenter.postAilPayOnline(billId, "33");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the statics keeps a later opening from reusing this payment's amount or id.
        payNum = "";
        onlinePayId = "";
    }
}
