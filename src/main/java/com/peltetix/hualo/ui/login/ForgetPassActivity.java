/*
 * Validates the reset form and then sends one of three requests: an SMS code request or a
 * login-password reset through ForgetPersenter, or a payment-password reset through
 * UpdateWalletPswPersenter. The pay flag, set once in initDatas, decides which rules the submit
 * path checks and which presenter gets the request. Presenter callbacks come back to the view
 * methods below. A sent code starts a CodeCountDown on the get-code label, and either kind of
 * reset success ends in loginsuccess, which posts the event and closes the screen.
 */
package com.peltetix.hualo.ui.login;

import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.utils.CommonHttp;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.login.ForgetContract;
import com.peltetix.hualo.contract.login.UpdateWalletPswContract;
import com.peltetix.hualo.presenter.login.ForgetPersenter;
import com.peltetix.hualo.presenter.login.UpdateWalletPswPersenter;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.PwdCheckUtil;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Resets the login password (type "modifyLogin") or the payment password (type "modifyPay") with an
 * SMS code; success posts "Success" for ModifyLoginPswActivity.
 */
public class ForgetPassActivity extends BaseActivity implements ForgetContract.ForgetView, UpdateWalletPswContract.View {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.ed_psw_new)
    EditText edPswNew;
    @BindView(R.id.ed_psw_new_again)
    EditText edPswNewAgain;

    /**
     * Attached in every mode. It serves the code request and, when pay is false, the reset itself.
     */
    private ForgetPersenter persenter;
    /**
     * Created only in pay mode, so it stays null on the login-password path, which never calls it.
     */
    private UpdateWalletPswPersenter updateWalletPswPersenter;
    /**
     * Holds the most recently started countdown so onDestroy can cancel it. It is null until a
     * code request succeeds.
     */
    private CountDownTimer timer;
    private boolean pay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
        // Comparing from the literal makes a missing extra count as login mode instead of
        // throwing. Only the exact string "modifyPay" selects pay mode.
        pay = "modifyPay".equals(getIntent().getStringExtra("type"));
        persenter = new ForgetPersenter();
        persenter.attachView(this);
        if (pay) {
            titleTv.setText("重置支付密码");
            updateWalletPswPersenter = new UpdateWalletPswPersenter();
            updateWalletPswPersenter.attachView(this);
            // Pay mode turns both new-password fields into numeric password inputs capped at 6
            // characters, which matches the exact-length check in onViewClicked.
            edPswNew.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            edPswNewAgain.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            edPswNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            edPswNewAgain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        } else {
            titleTv.setText("重置登录密码");
        }
    }

    @OnClick({R.id.back_tv, R.id.tv_getcode, R.id.btn_submission_paw})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_tv) {
            finish();
            return;
        }
        // All four fields are read on every click, even for a code request that only uses the
        // phone.
        String phone = edPhone.getText().toString().trim();
        String code = edCode.getText().toString().trim();
        String newPsw = edPswNew.getText().toString().trim();
        String newAgain = edPswNewAgain.getText().toString().trim();
        String error = null;
        if (phone.isEmpty()) {
            error = "请输入手机号";
        } else if (!CommonHttp.isMobile(phone)) {
            error = "请输入正确的手机号";
        } else if (view.getId() == R.id.tv_getcode) {
        } else if (code.isEmpty()) {
            error = "请输入验证码";
        } else if (newPsw.isEmpty()) {
            error = "请输入新密码";
        } else if (newAgain.isEmpty()) {
            error = "请再次输入新密码";
        } else if (pay) {
            if (newPsw.length() != 6 || newAgain.length() != 6) {
                error = "请输入6位新密码";
            } else if (UiUtils.isExistContinueCharacter(newPsw, 2) || UiUtils.isExistContinueCharacter(newAgain, 2)) {
                error = "连续数字不得超过两位数";
            }
        } else if (newPsw.length() < 6) {
            error = "请输入6-20位新密码";
        } else if (newAgain.length() < 6) {
            error = "请再次输入6-20位新密码";
        } else if (!PwdCheckUtil.isLetterDigit(newPsw) || !PwdCheckUtil.isLetterDigit(newAgain)) {
            error = "密码格式不正确";
        } else if (!newPsw.equals(newAgain)) {
            error = "两次输入的密码不一致";
        }
        // The network check runs only after the form passes, so a form error is reported ahead of
        // a missing connection.
        if (error == null && !NetworkUtils.isAvailable(this)) {
            error = getResources().getString(R.string.no_net);
        }
        if (error != null) {
            ToastUtils.showLongToast(this, error);
        } else if (view.getId() == R.id.tv_getcode) {
            // Type "3" is the value this screen passes both here and in the wallet reset call.
            persenter.getCode(phone, "3");
        } else if (pay) {
            // The third argument is passed as an empty string on this reset path.
            updateWalletPswPersenter.postUpdateWalletPsw(phone, code, "", newPsw, newAgain, "3");
        } else {
            persenter.login(phone, code, newPsw);
        }
    }

    /**
     * Both reset paths end here. The posted "Success" string is what other screens receive through
     * EventBus before this one closes.
     */
    @Override
    public void loginsuccess(String msg) {
        ToastUtils.showToast(mContext, msg);
        EventBus.getDefault().post("Success");
        finish();
    }

    @Override
    public void loginfail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void updateWalletPswSuccess() {
        loginsuccess("恭喜您，修改密码成功");
    }

    @Override
    public void updateWalletPswFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void postCodeFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void postCodeSuccess() {
        // Each successful request starts a fresh 60-second countdown, which blocks clicks on the
        // label until it ends.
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
        // Cancelling stops further ticks from writing to the label after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
