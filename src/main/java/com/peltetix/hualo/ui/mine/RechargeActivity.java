/*
 * Runs a wallet top-up screen that pays through WeChat or Alipay, chosen by the "type" intent
 * extra. RechargeContract loads the tier list and the minimum amount into the recharge field and a
 * list adapter. A TextWatcher checks the typed amount against that minimum and enables or disables
 * the recharge button. BlanceRechargeContract then creates either a WeChat PayReq or an Alipay
 * order string. The Alipay result comes back through mHandler, and only a success status leads
 * PayStatusContract to query the order by onlinePayIdRecharge. A paid status opens
 * PaySuccessActivity with payNumRecharge. Both static fields are reset in onDestroy.
 */
package com.peltetix.hualo.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.imovielibrary.bean.home.AilpayPayBean;
import com.example.imovielibrary.bean.home.Online;
import com.example.imovielibrary.bean.home.OnlineStutas;
import com.example.imovielibrary.bean.mine.Recharge;
import com.example.imovielibrary.http.NetworkUtil;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.home.PayStatusContract;
import com.peltetix.hualo.contract.mine.BlanceRechargeContract;
import com.peltetix.hualo.contract.mine.RechargeContract;
import com.peltetix.hualo.presenter.home.PayStatusPersenter;
import com.peltetix.hualo.presenter.mine.BlanceRechargePersenter;
import com.peltetix.hualo.presenter.mine.RechargePersenter;
import com.peltetix.hualo.ui.boss.InvitH5Activity;
import com.peltetix.hualo.ui.home.PaySuccessActivity;
import com.peltetix.hualo.ui.home.bean.PayResult;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.view.MyListView;
import com.peltetix.hualo.wxapi.Constant;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class RechargeActivity extends BaseActivity implements RechargeContract.View, BlanceRechargeContract.View, PayStatusContract.View {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.lv_recharge)
    MyListView lvRecharge;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.tv_recharge_tishi)
    TextView tvRechargeTishi;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    /**
     * Rows are populated from getRechargeListSuccessful via setData; the adapter is empty until
     * then.
     */
    private CommonAdapter<Recharge.RechargeListBean> rechargeAdapter;
    private BlanceRechargePersenter persenterRecharge;
    private PayStatusPersenter payStatusPersenter;
    private IWXAPI msgApi;
    /**
     * Null until the list request succeeds; the text watcher, the row image click and the recharge
     * button all do nothing while it is null.
     */
    private Recharge recharge;
    /**
     * Public static, so the order id and amount can be read without a reference to this activity.
     * They are set just before or after a payment call and cleared in onDestroy.
     */
    public static String onlinePayIdRecharge = "";
    public static String payNumRecharge = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initDatas() {
        // A missing or unknown "type" leaves the default title, and the recharge button later
        // sends no request.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("wechat")) {
                titleTv.setText("微信充值");
            } else if (getIntent().getStringExtra("type").equals("alipay")) {
                titleTv.setText("支付宝充值");
            }
        }
        // The list presenter is a local variable; its callback only needs this view to stay
        // attached.
        RechargePersenter persenter = new RechargePersenter();
        persenter.attachView(this);
        persenter.getRechargeList();

        persenterRecharge = new BlanceRechargePersenter();
        persenterRecharge.attachView(this);

        payStatusPersenter = new PayStatusPersenter();
        payStatusPersenter.attachView(this);

        //微信支付注册
        msgApi = WXAPIFactory.createWXAPI(this, Constant.WE_CHAT_APP_ID);
        msgApi.registerApp(Constant.WE_CHAT_APP_ID);

        // Moves the cursor to the end of any text already in the field.
        edPrice.setSelection(edPrice.getText().toString().length());
        // The button starts disabled and becomes clickable only once afterTextChanged accepts an
        // amount.
        btnRecharge.setClickable(false);
        edPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with a minimum of "100", typing "50" shows the minimum-amount hint and
                // disables the button, while "100" or "150.5" clears the hint and enables it. If
                // recharge is still null, the button keeps its previous state.
                if (!s.toString().isEmpty()) {
                    if (recharge != null) {
                        double amount;
                        try {
                            amount = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            // 输入不是有效金额（如只有小数点）
                            tvRechargeTishi.setText("");
                            btnRecharge.setClickable(false);
                            return;
                        }
                        // Compares amounts as doubles, so "100.0" meets a minimum of "100".
                        if (amount < Double.parseDouble(recharge.getRechargeStandardAmount())) {
                            tvRechargeTishi.setText("充值金额必须大于等于" + recharge.getRechargeStandardAmount() + "元");
                            btnRecharge.setClickable(false);
                        } else {
                            tvRechargeTishi.setText("");
                            btnRecharge.setClickable(true);
                        }
                    }
                } else {
                    tvRechargeTishi.setText("");
                    btnRecharge.setClickable(false);
                }
            }
        });
    }

    @Override
    public void complete() {

    }

    @Override
    public void configViews() {

        // The adapter reuses row views, so every branch below must set the title colour and shader
        // explicitly.
        rechargeAdapter = new CommonAdapter<Recharge.RechargeListBean>(mContext, R.layout.layout_recharge) {
            @Override
            public void convert(ViewHolder holder, Recharge.RechargeListBean rechargeListBean, int position) {
                super.convert(holder, rechargeListBean, position);
                ImageView rechargeImg = holder.getConvertView().findViewById(R.id.img_recharge);
                TextView titleText = holder.getConvertView().findViewById(R.id.tv_recharge_title);
                LinearLayout layout = holder.getConvertView().findViewById(R.id.line_recharge);
                // Only the type-100 row shows the image that opens the agreement page.
                if (rechargeListBean.getRechargeType() == 100) {
                    rechargeImg.setVisibility(View.VISIBLE);
                } else {
                    rechargeImg.setVisibility(View.GONE);
                }
                rechargeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The agreement URL comes from recharge, so the click does nothing before
                        // the list has loaded.
                        if (recharge != null) {
                            Intent intent = new Intent(mContext, InvitH5Activity.class);
                            if (NetworkUtils.isAvailable(mContext)) {
                                intent.putExtra("targetUrl", recharge.getH5AgreementUrl());
                                intent.putExtra("type", "recharge");
                                startActivity(intent);
                            } else {
                                ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                            }
                        }
                    }
                });
                // A canRecharge of 0 draws the row in grey and unselectable; the item click
                // listener then skips it.
                if (rechargeListBean.getCanRecharge() == 0) {
                    if (rechargeListBean.getRechargeType() == 10) {
                        holder.setText(R.id.tv_recharge_title, "充值1000元普通会员升级黄金会员");
                        layout.setBackgroundResource(R.drawable.frame_2_ff999999);
                        titleText.setTextColor(getResources().getColor(R.color.grey));
                        // Clears any gradient left on the paint when a recycled row last showed
                        // type 20; otherwise the grey colour would not be visible.
                        titleText.getPaint().setShader(null);
                    } else if (rechargeListBean.getRechargeType() == 20) {
                        holder.setText(R.id.tv_recharge_title, "充值3000元黄金会员升级钻石会员");
                        layout.setBackgroundResource(R.drawable.frame_2_ff999999);
                        titleText.setTextColor(getResources().getColor(R.color.grey));
                        titleText.getPaint().setShader(null);
                    } else if (rechargeListBean.getRechargeType() == 30) {
                        holder.setText(R.id.tv_recharge_title, "充值4000元普通会员升级钻石会员");
                        layout.setBackgroundResource(R.drawable.frame_2_ff999999);
                        titleText.setTextColor(getResources().getColor(R.color.grey));
                        titleText.getPaint().setShader(null);
                    } else if (rechargeListBean.getRechargeType() == 100) {
                        holder.setText(R.id.tv_recharge_title, "充值20000元成为矿长");
                        layout.setBackgroundResource(R.drawable.frame_2_ff999999);
                        titleText.setTextColor(getResources().getColor(R.color.grey));
                        titleText.getPaint().setShader(null);
                    }
                } else {
                    if (rechargeListBean.getRechargeType() == 10) {
                        holder.setText(R.id.tv_recharge_title, "充值1000元普通会员升级黄金会员");
                        layout.setBackgroundResource(R.drawable.frame_2_white_e3cb2b);
                        titleText.setTextColor(getResources().getColor(R.color.E3CB2B));
                        titleText.getPaint().setShader(null);
                    } else if (rechargeListBean.getRechargeType() == 20) {
                        holder.setText(R.id.tv_recharge_title, "充值3000元黄金会员升级钻石会员");
                        layout.setBackgroundResource(R.drawable.frame_2_white_e3cb2b_27dbf0);
                        // The gradient runs horizontally in pixels from x=350 (gold) to x=450
                        // (cyan). With CLAMP, text left of 350 stays gold and text right of 450
                        // stays cyan.
                        Shader shader = new LinearGradient(350, 0.0f, 450, 0.0f, getResources().getColor(R.color.E3CB2B),
                                getResources().getColor(R.color.ff27DBF0), Shader.TileMode.CLAMP);
                        // 设置渐变颜色
                        titleText.getPaint().setShader(shader);
                    } else if (rechargeListBean.getRechargeType() == 30) {
                        holder.setText(R.id.tv_recharge_title, "充值4000元普通会员升级钻石会员");
                        layout.setBackgroundResource(R.drawable.frame_2_white_27dbf0);
                        titleText.setTextColor(getResources().getColor(R.color.ff27DBF0));
                        titleText.getPaint().setShader(null);
                    } else if (rechargeListBean.getRechargeType() == 100) {
                        holder.setText(R.id.tv_recharge_title, "充值20000元成为矿长");
                        layout.setBackgroundResource(R.drawable.frame_2_white_fd3c02);
                        titleText.setTextColor(getResources().getColor(R.color.theme_color));
                        titleText.getPaint().setShader(null);
                    }
                }

            }
        };
        lvRecharge.setAdapter(rechargeAdapter);
    }

    @Override
    public void showError() {
    }

    /**
     * Copies the server's signed prepay fields into a PayReq unchanged and hands it to the WeChat
     * app. This activity receives no result from that call here, so the order id is stored in the
     * static field.
     */
    @Override
    public void postWXwalletRechargeSuccessful(Online online) {
        PayReq request = new PayReq();
        request.appId = online.getAppId();
        request.partnerId = online.getPartnerId();
        request.prepayId = online.getPrepayId();
        request.packageValue = online.getPackageX();
        request.nonceStr = online.getNonceStr();
        request.timeStamp = online.getTimeStamp();
        request.sign = online.getPaySign();
        msgApi.sendReq(request);
        onlinePayIdRecharge = online.getOnlinePayId();
    }

    /**
     * A failed order request closes the screen after the toast.
     */
    @Override
    public void postWXwalletRechargeFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        finish();
    }

    @Override
    public void postAilpaywalletRechargeSuccessful(final AilpayPayBean ailpayPay) {
        // Saved before the payment starts, because the handler reads it after the Alipay result
        // arrives.
        onlinePayIdRecharge = ailpayPay.getOnlinePayId();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                String  orderString = ailpayPay.getOrderString();
                PayTask alipay = new PayTask(RechargeActivity.this);
                // pay() blocks until the user finishes in the Alipay flow. Its raw result string
                // is posted to mHandler so it is parsed on the main thread.
                String result = alipay.pay(orderString, true);
                android.os.Message msg = new android.os.Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void postAilpaywalletRechargeFail(String msg) {
        ToastUtils.showToast(mContext,msg);
        finish();
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void getRechargeListSuccessful(final Recharge recharge) {
        // The parameter shadows the field; the item click listener captures the parameter, which
        // holds the same object.
        this.recharge = recharge;
        tvQuota.setText("矿长名额限" + recharge.getTotalBarmasterNum() + "名（余" + recharge.getRestBarmasterNum() + "名）");
        rechargeAdapter.setData(recharge.getRechargeList());
        // The listener is set again on every successful load, replacing any earlier one.
        lvRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (recharge.getRechargeList().get(position).getCanRecharge() != 0) {
                    // Setting the text fires afterTextChanged, which validates the preset amount
                    // and enables the button.
                    edPrice.setText(recharge.getRechargeList().get(position).getRechargeAmount());
                }
            }
        });

        SpannableString spanString = new SpannableString("充值金额必须大于等于" + recharge.getRechargeStandardAmount() + "元");
        // The true flag makes 15 a dip size, which shrinks the hint independently of the
        // EditText's own text size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(15,true);
        spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edPrice.setHint(new SpannedString(spanString));

    }

    @Override
    public void getRechargeListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }


    @Override
    public void getQueryOnlinePayStatusFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        finish();
    }

    @Override
    public void getQueryOnlinePayStatusSuccess(OnlineStutas onlineStutas) {
        // A payStatus of 1 counts as paid; any other value is treated as failure and closes the
        // screen.
        if (onlineStutas.getPayStatus() == 1) {
            Intent intent = new Intent(mContext, PaySuccessActivity.class);
            // With no network, the screen stays open and PaySuccessActivity is not started.
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                intent.putExtra("payNum", payNumRecharge);
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showToast(mContext, getResources().getString(R.string.no_net));
            }
        } else {
            ToastUtils.showLongToast(RechargeActivity.this, "支付失败，请重试");
            finish();
        }
    }

    @OnClick({R.id.back_tv, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_recharge:
                // Sends no request until the tier list has loaded. The amount is sent as the raw
                // field text, already checked by the text watcher.
                if (recharge != null) {
                    if (getIntent().getStringExtra("type") != null) {
                        if (getIntent().getStringExtra("type").equals("wechat")) {
                            payNumRecharge = edPrice.getText().toString();
                            // payNumRecharge is recorded before the request so the success screen
                            // can show the amount.
                            persenterRecharge.postWXwalletRecharge(edPrice.getText().toString(), "32");
                        } else if (getIntent().getStringExtra("type").equals("alipay")) {
                            payNumRecharge = edPrice.getText().toString();
                            persenterRecharge.postAilpaywalletRecharge(edPrice.getText().toString(), "33");
                        }
                    }

                }
                break;
        }
    }

    /**
     * Tag for the Alipay result message; it is the only message mHandler handles.
     */
    private final int SDK_PAY_FLAG = 0;
    /**
     * Created on the main thread during construction, so handleMessage runs on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    PayResult payResult = new PayResult((String) msg.obj);
                    String memo = payResult.getMemo();
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payStatusPersenter.getQueryOnlinePayStatus(RechargeActivity.onlinePayIdRecharge);

                    } else if (TextUtils.equals(resultStatus, "8000")) {

                        ToastUtils.showShortToast(mContext, "支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误

                        ToastUtils.showShortToast(mContext, "支付失败");

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset so a later recharge screen does not query or display this order's id or amount.
        RechargeActivity.onlinePayIdRecharge = "";
        RechargeActivity.payNumRecharge = "";
    }
}
