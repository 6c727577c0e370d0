/*
 * Runs one form in three modes held in mode: 0 is password login, 1 is SMS-code login and 2 is
 * registration. setMode switches which inputs are shown. onViewClicked validates the form for the
 * current mode and hands the request to LoginPersenterCompl, FastLoginPersenter or
 * RegisterPersenterCompl. Their callbacks return here: a sent code starts a CodeCountDown, and a
 * login or registration success stores the coin count, phone and token in SPUtils, posts the token
 * on EventBus and closes the screen. The WeChat path only sends an auth request and then closes.
 */
package com.peltetix.hualo.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.bean.login.Login;
import com.example.imovielibrary.utils.CommonHttp;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.login.FastLoginContract;
import com.peltetix.hualo.contract.login.LoginContract;
import com.peltetix.hualo.contract.login.RegisterContract;
import com.peltetix.hualo.presenter.login.FastLoginPersenter;
import com.peltetix.hualo.presenter.login.LoginPersenterCompl;
import com.peltetix.hualo.presenter.login.RegisterPersenterCompl;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.PwdCheckUtil;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.wxapi.Constant;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Password login, SMS login and registration (mode 0, 1, 2), and WeChat login through WXEntryActivity.
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView, FastLoginContract.FastLoginView, RegisterContract.RegisterView {
    /**
     * Static so it outlives this activity, which finishes right after setting it to 1 in
     * showGoWXDialog. Nothing here resets it to 0.
     */
    public static int WxLogin = 0;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_psw_login)
    TextView tvPswLogin;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_psw)
    EditText edPsw;
    @BindView(R.id.line_code)
    LinearLayout lineCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.ed_invite_code)
    EditText edInviteCode;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private LoginPersenterCompl loginPersenter;
    private FastLoginPersenter fastLoginPersenter;
    private RegisterPersenterCompl registerPersenter;
    private IWXAPI msgApi;
    /**
     * The last started countdown, cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Holds 0, 1 or 2 and starts at 0 until a tab is tapped.
     */
    private int mode;
    /**
     * The phone captured when a login or registration request is sent. The value saved on success
     * is the one submitted, even if the field changes in the meantime.
     */
    private String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
        titleTv.setText("登录");
        loginPersenter = new LoginPersenterCompl();
        loginPersenter.attachView(this);
        fastLoginPersenter = new FastLoginPersenter();
        fastLoginPersenter.attachView(this);
        registerPersenter = new RegisterPersenterCompl();
        registerPersenter.attachView(this);
        // The WeChat API object is created and registered once here, and showGoWXDialog later
        // sends its auth request through it.
        msgApi = WXAPIFactory.createWXAPI(mContext, Constant.WE_CHAT_APP_ID);
        msgApi.registerApp(Constant.WE_CHAT_APP_ID);
    }

    /**
     * Updates the mode and every view that depends on it in one place. For example, setMode(1)
     * highlights the code tab, hides the password field, shows the code row, hides the invite
     * field and sets both the title and the button to 登录.
     */
    private void setMode(int m) {
        mode = m;
        tvPswLogin.setTextColor(getResources().getColor(m == 0 ? R.color.theme_color : R.color.black));
        tvCodeLogin.setTextColor(getResources().getColor(m == 1 ? R.color.theme_color : R.color.black));
        tvRegister.setTextColor(getResources().getColor(m == 2 ? R.color.theme_color : R.color.black));
        // The password field is hidden only in SMS mode and the code row only in password mode.
        // The invite field is shown only when registering.
        edPsw.setVisibility(m == 1 ? View.GONE : View.VISIBLE);
        lineCode.setVisibility(m == 0 ? View.GONE : View.VISIBLE);
        edInviteCode.setVisibility(m == 2 ? View.VISIBLE : View.GONE);
        titleTv.setText(m == 2 ? "注册" : "登录");
        btnLogin.setText(m == 2 ? "注册" : "登录");
    }

    @OnClick({R.id.back_tv, R.id.tv_psw_login, R.id.tv_code_login, R.id.tv_register, R.id.tv_getcode, R.id.btn_login, R.id.tv_forget_pass, R.id.img_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.tv_psw_login:
                setMode(0);
                break;
            case R.id.tv_code_login:
                setMode(1);
                break;
            case R.id.tv_register:
                setMode(2);
                break;
            case R.id.tv_forget_pass:
                Intent intent = new Intent(this, ForgetPassActivity.class);
                intent.putExtra("type", "modifyLogin");
                // The reset screen opens only when a network connection is available; otherwise a
                // toast explains why nothing happened.
                if (NetworkUtils.isAvailable(this)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(this, getResources().getString(R.string.no_net));
                }
                break;
            case R.id.img_wx_login:
                if (UiUtils.isWeixinAvilible(mContext)) {
                    showGoWXDialog();
                } else {
                    showUninstallDialog();
                }
                break;
            case R.id.tv_getcode:
            case R.id.btn_login:
                String phone = edPhone.getText().toString().trim();
                String psw = edPsw.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                String inviteCode = edInviteCode.getText().toString().trim();
                // send tells the main button apart from the get-code label, and both share the
                // reading and checks below.
                boolean send = view.getId() == R.id.btn_login;
                String error = null;
                if (phone.isEmpty()) {
                    error = "请输入手机号";
                } else if (!CommonHttp.isMobile(phone)) {
                    error = "请输入正确的手机号";
                } else if (!send) {
                } else if (mode != 1 && psw.isEmpty()) {
                    error = "请输入密码";
                } else if (mode != 0 && code.isEmpty()) {
                    error = "请输入验证码";
                } else if (mode == 2 && psw.length() < 6) {
                    error = "输入密码格式错误";
                } else if (mode == 2 && !PwdCheckUtil.isLetterDigit(psw)) {
                    error = "密码格式不正确";
                } else if (mode == 2 && !inviteCode.isEmpty() && inviteCode.length() != 6) {
                    error = "请输入正确的邀请码！";
                }
                // The network check comes last, so form errors are shown first.
                if (error == null && !NetworkUtils.isAvailable(this)) {
                    error = getResources().getString(R.string.no_net);
                }
                if (error != null) {
                    ToastUtils.showLongToast(this, error);
                } else if (!send && mode == 1) {
                    fastLoginPersenter.getCode(phone, "2");
                } else if (!send) {
                    registerPersenter.getCode(phone, "1");
                } else {
                    // Saved before the request is sent so loginsuccess can store it.
                    mobile = phone;
                    if (mode == 0) {
                        // In these two calls the integer after the code argument is 1 for password
                        // login and 2 for code login. The remaining arguments are passed as 0 and
                        // empty strings.
                        loginPersenter.login(phone, psw, "", 1, 0, "");
                    } else if (mode == 1) {
                        fastLoginPersenter.login(phone, "", code, 2, 0, "");
                    } else {
                        registerPersenter.register(phone, psw, code, inviteCode);
                    }
                }
                break;
        }
    }

    private void showUninstallDialog() {
        // Dialog type 4 gets only an OK button here, and that button just closes the dialog.
        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(this, 4);
        dialog.setTitleText("您未安装“微信”应用程序，\n请下载最新版本");
        dialog.setOkBtn(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void showGoWXDialog() {
        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(this, 1);
        dialog.setTitleText("“花螺GO”想要打开“微信”");
        dialog.setOkBtn(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the request is sent and before this screen finishes.
                WxLogin = 1;
                SendAuth.Req req = new SendAuth.Req();
                // The request asks for the snsapi_userinfo scope. The state string travels with
                // the request and comes back in WeChat's response.
                req.scope = "snsapi_userinfo";
                req.state = "hualuo_app";
                msgApi.sendReq(req);
                dialog.dismiss();
                // Finishing here means the WeChat result is not handled by this activity.
                finish();
            }
        });
        dialog.setCancelBtn(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void loginsuccess(Login login) {
        // The coin count is turned into a string with + "" before it is stored.
        SPUtils.put(this, "hualocoin", login.getRegisterAwardHualoCoin() + "");
        SPUtils.put(this, "phone", mobile);
        SPUtils.put(this, "token", login.getToken());
        // The token itself is the EventBus event, so subscribers receive a String.
        EventBus.getDefault().post(login.getToken());
        ToastUtils.showLongToast(this, "操作成功");
        finish();
    }

    /**
     * The numeric code is ignored; only the message is shown.
     */
    @Override
    public void loginfail(int code, String error) {
        ToastUtils.showLongToast(this, error);
    }

    @Override
    public void loginfail(String error) {
        ToastUtils.showLongToast(this, error);
    }

    @Override
    public void registerSuccess(Login login) {
        // A successful registration takes the same path as a login, so the new account is logged
        // in at once.
        loginsuccess(login);
    }

    @Override
    public void registerFail(String error) {
        ToastUtils.showLongToast(this, error);
    }

    @Override
    public void postCodeFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void postCodeSuccess() {
        // Restarts the 60-second lock on the get-code label.
        timer = new CodeCountDown(tvGetcode).start();
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot update the label after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
