/*
 * Runs the balance-withdrawal screen, where the amount typed is checked against limits from a
 * wallet-detail request and then paid out through a bound Alipay account. initDatas attaches both
 * presenters and reads the "txBalance" extra, and onResume fetches the wallet detail.
 * getWalletDetailSuccess stores it in walletDetail, the shared state that input validation, the
 * fill-all link and the next button all wait for. The next button opens a bottom dialog chosen by
 * getBindAliStatus(). The unbound path asks the presenter for an auth string, runs AuthTask on a
 * worker thread and passes the result through mHandler back to postBindUserAlipay, and a
 * successful bind fetches the detail again. Confirming in the bound dialog hands the typed amount
 * to CodeActivity.inputPassword.
 */
package com.peltetix.hualo.ui.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.example.imovielibrary.bean.mine.AilpayCode;
import com.example.imovielibrary.bean.mine.WalletDetail;
import com.example.imovielibrary.utils.GlideCircleTransform;
import com.example.imovielibrary.utils.LogUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.BlanceForwardContract;
import com.peltetix.hualo.contract.mine.WalletDetailContract;
import com.peltetix.hualo.presenter.mine.BlanceForwardPersenter;
import com.peltetix.hualo.presenter.mine.WalletDetailPersenter;
import com.peltetix.hualo.ui.home.bean.AuthResult;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

import java.util.Map;

/**
 * Implementing both view contracts lets both presenters call back into this one activity.
 */
public class BlanceForwardActivity extends BaseActivity implements BlanceForwardContract.View, WalletDetailContract.View {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ed_forward)
    EditText edForward;
    @BindView(R.id.tv_can_money)
    TextView tvCanMoney;
    @BindView(R.id.tv_all_forward)
    TextView tvAllForward;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.btn_forward)
    Button btnForward;
    @BindView(R.id.line_ailpay_forward)
    LinearLayout lineAilpayForward;
    @BindView(R.id.line_weixin_forward)
    LinearLayout lineWeixinForward;
    @BindView(R.id.tv_forward_error)
    TextView tvForwardError;

    private BlanceForwardPersenter persenter;
    private String txBalance;
    /**
     * Stays null until the first getWalletDetailSuccess. Every reader checks for null, so before
     * the detail loads, typing, the fill-all link and the next button all do nothing.
     */
    private WalletDetail walletDetail;
    /**
     * The only message code handleMessage reacts to; any other what value is ignored.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private WalletDetailPersenter walletDetailpersenter;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // msg.obj is the Map returned by authV2 in getUserAilpayCodeSuccessful; the
                    // cast is unchecked.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtils.i("alipay auth succeeded");
                        // The presenter answers through postBindUserAlipaySuccessful or
                        // postBindUserAlipayFail.
                        persenter.postBindUserAlipay(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showToast(BlanceForwardActivity.this, "绑定支付宝失败");

                    }
                    break;
                }

            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initDatas() {
        titleTv.setText("余额提现");
        persenter = new BlanceForwardPersenter();
        persenter.attachView(this);
        walletDetailpersenter = new WalletDetailPersenter();
        walletDetailpersenter.attachView(this);
        // The button starts unclickable and is enabled only by afterTextChanged once an amount
        // falls inside both limits.
        btnForward.setClickable(false);
        txBalance = getIntent().getStringExtra("txBalance");
        // The label shows the extra exactly as passed. The upper bound used in validation comes
        // from walletDetail.getTxBalance() instead.
        tvCanMoney.setText("可提现金额" + txBalance);
        String notice = "注意事项<br />"
                + "1.提现申请将在<font color='#D33111'>1-3工作日内</font>审批到账；如遇高峰期，可能延迟到账，请耐心等待。<br /> "
                + "2.请及时关注我的—余额—明细查看提现记录状态。<br /> "
                + "3.提现到账查询：支付宝—我的—账单查询记录。";
        // Html.fromHtml turns the br tags into line breaks and colours only the span inside the
        // font tag.
        tvContent.setText(Html.fromHtml(notice));
        edForward.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limits come from the server detail, so edits made before it arrives change
                // neither the error text nor the button.
                if (walletDetail != null) {
                    // A lone "." is no amount yet, and is treated like an empty field.
                    if (!s.toString().isEmpty() && !s.toString().equals(".")) {
                        // Both limits are inclusive. With txBalance "50" and standard "10", 60 shows
                        // the over-balance text, 5 shows the minimum text, and 10 or 50 clear the
                        // error and enable the button.
                        if (Double.parseDouble(s.toString()) > Double.parseDouble(walletDetail.getTxBalance())) { //输入金额>零钱
                            tvForwardError.setText("输入金额超过零钱金额");
                            btnForward.setClickable(false);
                        } else if (Double.parseDouble(s.toString()) < Double.parseDouble(walletDetail.getTxStandard())) { //输入金额<提现标准金额
                            tvForwardError.setText("提现金额需大于等于" + walletDetail.getTxStandard() + "元");
                            btnForward.setClickable(false);
                        } else {
                            tvForwardError.setText("");
                            btnForward.setClickable(true);
                        }
                    } else {
                        tvForwardError.setText("");
                        btnForward.setClickable(false);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the password screen or from binding refreshes
        // the balance, limit and bind status.
        walletDetailpersenter.getWalletDetail();
    }

    @Override
    public void configViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blance_forward;
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void getWalletDetailSuccess(WalletDetail walletDetail) {
        this.walletDetail = walletDetail;
        // For example, a standard of "10" gives the hint 提现金额需大于等于10元, the same wording
        // afterTextChanged shows for a too-small amount.
        SpannableString hint = new SpannableString("提现金额需大于等于" + walletDetail.getTxStandard() + "元");//定义hint的值
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);//设置字体大小 true表示单位是sp
        // The 15sp size spans the whole hint text.
        hint.setSpan(sizeSpan, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edForward.setHint(new SpannedString(hint));
    }

    @Override
    public void getWalletDetailFail(String msg) {
        ToastUtils.showToast(mContext, msg);

    }

    @Override
    public void showError() {

    }

    @Override
    public void getUserAilpayCodeSuccessful(final AilpayCode ailpayCode) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(BlanceForwardActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(ailpayCode.getInfoStr(), true);

                // Wrapping the result in a Message moves it from the worker thread to the
                // main-thread handler.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void getUserAilpayCodeFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }


    @Override
    public void postBindUserAlipaySuccessful() {
        ToastUtils.showToast(mContext, "绑定成功");
        // Fetching again replaces walletDetail, so the next tap on the button picks its dialog
        // from the updated bind status.
        walletDetailpersenter.getWalletDetail();

    }


    @Override
    public void postBindUserAlipayFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    public void showDialogUnBind() {
        // Builds a bottom-anchored, full-width dialog whose only action starts the Alipay
        // authorization flow.
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AppTheme).create();
        View view = View.inflate(mContext, R.layout.layout_bind_ailpay, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        dialog.setCanceledOnTouchOutside(true);

        // AlertDialog installs its own layout when it is first shown, so the custom view is set
        // after show() to replace it.
        dialog.show();
        window.setContentView(view);// 引入自己的布局文件

        // Window attributes are changed after show() as well. Assigning flags replaces all window
        // flags with FLAG_DIM_BEHIND alone, and 0.5 dims the screen behind by half.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 给dialog设置宽
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 给dialog设置高
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;// 背景变暗
        layoutParams.dimAmount = 0.5f;          // 背景变暗程度
        window.setAttributes(layoutParams);


        // 获取自定义Dialog布局中的控件
        TextView tv_bindAilpay = view.findViewById(R.id.tv_bindAilpay);
        tv_bindAilpay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes at once; the auth string arrives later in
                // getUserAilpayCodeSuccessful or getUserAilpayCodeFail.
                persenter.getUserAilpayCode();
                dialog.dismiss();
            }
        });
    }

    //已绑定支付宝dialog
    public void showDialogBinded() {
        // Shows the bound account's avatar and nickname and offers two actions. One re-runs
        // authorization to bind again, and the other goes on to password entry.
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AppTheme).create();
        View view = View.inflate(mContext, R.layout.layout_binded_ailpay, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        window.setContentView(view);// 引入自己的布局文件

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;// 给dialog设置宽
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 给dialog设置高
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;// 背景变暗
        layoutParams.dimAmount = 0.5f;          // 背景变暗程度
        window.setAttributes(layoutParams);

        ImageView img_bind_aliPayAvatar = view.findViewById(R.id.img_bind_aliPayAvatar);
        TextView tv_bind_aliPayNickname = view.findViewById(R.id.tv_bind_aliPayNickname);
        // Always non-null when reached from onViewClicked, which checks before calling.
        if (walletDetail != null) {

            // The same image serves as placeholder while loading and as fallback when the avatar
            // URL fails. GlideCircleTransform crops it to a circle.
            Glide.with(mContext).load(walletDetail.getAliPayAvatar())
                    .error(R.mipmap.no_binded_ailpay)
                    .placeholder(R.mipmap.no_binded_ailpay)
                    .transform(new GlideCircleTransform(mContext))
                    .into(img_bind_aliPayAvatar);
            tv_bind_aliPayNickname.setText(walletDetail.getAliPayNickname());
        }

        // 获取自定义Dialog布局中的控件
        TextView tv_bindAilpay_huan = view.findViewById(R.id.tv_bindAilpay_huan);
        TextView tv_bindAilpay_true = view.findViewById(R.id.tv_bindAilpay_true);
        tv_bindAilpay_huan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Runs the same path as the unbound dialog, so a new authorization replaces the
                // current binding.
                persenter.getUserAilpayCode();
                dialog.dismiss();
            }
        });

        tv_bindAilpay_true.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the amount exactly as typed, unparsed, together with the fixed arguments
                // 6 and "2".
                CodeActivity.inputPassword(BlanceForwardActivity.this, 6, edForward.getText().toString(), "2");
                dialog.dismiss();
            }
        });
    }


    /**
     * One handler serves five views. The line_ailpay_forward case does nothing, and
     * line_weixin_forward only shows a toast.
     */
    @OnClick({R.id.back_tv, R.id.tv_all_forward, R.id.btn_forward, R.id.line_ailpay_forward, R.id.line_weixin_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.tv_all_forward:
                if (walletDetail != null) {
                    // Filling the field fires afterTextChanged, so the filled amount goes through
                    // the same limit checks and sets the button state.
                    edForward.setText(txBalance + "");
                }
                break;
            //下一步
            case R.id.btn_forward:
                if (walletDetail != null) {
                    // Only status 1 counts as bound; any other value opens the unbound dialog.
                    if (walletDetail.getBindAliStatus() == 1) {
                        showDialogBinded();
                    } else {
                        showDialogUnBind();
                    }
                }
                break;
            case R.id.line_ailpay_forward:
                break;
            case R.id.line_weixin_forward:
                ToastUtils.showToast(mContext, "该功能正在开通中");

                break;
        }
    }

    /**
     * 点击空白区域 自动隐藏软键盘
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Focus is checked only on ACTION_DOWN, so the keyboard hides once per gesture, and
            // the event is still dispatched normally afterwards.
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // Other actions skip this branch and take the window-then-onTouchEvent path below, as
            // Activity's own dispatch does.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Returns true only when focus is on an EditText and the touch lands outside its
            // bounds in window coordinates.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside. With left
            // 40, top 200 and size 300x100, a touch at (100, 250) returns false and one at (100,
            // 320) returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void complete() {

    }
}
