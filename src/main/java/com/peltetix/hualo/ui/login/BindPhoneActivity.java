/*
 * Two presenters serve one form: FastLoginPersenter sends the SMS code and
 * LoginWxBindMobilePersenterCompl does the bind. Both buttons go through onViewClicked, which
 * checks input and network before either request. A successful bind saves the login in
 * preferences, posts the token on the default EventBus and closes the screen. After a code is
 * sent, a countdown timer runs until onDestroy cancels it.
 */
package com.peltetix.hualo.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.bean.login.Login;
import com.example.imovielibrary.utils.CommonHttp;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.login.FastLoginContract;
import com.peltetix.hualo.contract.login.LoginWxBindMobileContract;
import com.peltetix.hualo.presenter.login.FastLoginPersenter;
import com.peltetix.hualo.presenter.login.LoginWxBindMobilePersenterCompl;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a mobile to a WeChat login that has none (extra bindId), then stores the login.
 */
public class BindPhoneActivity extends BaseActivity implements LoginWxBindMobileContract.View, FastLoginContract.FastLoginView {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;

    private LoginWxBindMobilePersenterCompl persenter;
    private FastLoginPersenter codePersenter;
    private CountDownTimer timer;
    /**
     * Phone number of the last bind request, stored by loginsuccess together with the token.
     */
    private String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
        titleTv.setText("绑定手机号");
        persenter = new LoginWxBindMobilePersenterCompl();
        persenter.attachView(this);
        codePersenter = new FastLoginPersenter();
        codePersenter.attachView(this);
    }

    @OnClick({R.id.back_tv, R.id.tv_getcode, R.id.btn_bind_phone})
    public void onViewClicked(View view) {
        // The back button skips all validation.
        if (view.getId() == R.id.back_tv) {
            finish();
            return;
        }
        String phone = edPhone.getText().toString().trim();
        String code = edCode.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty phone, malformed phone, missing
        // code (only for the bind button), then no network; so tapping get-code with an empty code
        // field still sends a code.
        if (phone.isEmpty()) {
            ToastUtils.showLongToast(this, "请输入手机号");
        } else if (!CommonHttp.isMobile(phone)) {
            ToastUtils.showLongToast(this, "请输入正确的手机号");
        } else if (view.getId() == R.id.btn_bind_phone && code.isEmpty()) {
            ToastUtils.showLongToast(this, "请输入验证码");
        } else if (!NetworkUtils.isAvailable(this)) {
            ToastUtils.showLongToast(this, getResources().getString(R.string.no_net));
        } else if (view.getId() == R.id.tv_getcode) {
            codePersenter.getCode(phone, "4");
        } else {
            // Saved here for loginsuccess, which stores it with the token.
            mobile = phone;
            persenter.postLoginWxBindMobile(getIntent().getStringExtra("bindId"), phone, code);
        }
    }

    @Override
    public void postLoginWxBindMobileSuccess(int code, Login login) {
        // The int code is ignored; any success goes through the same saving path.
        loginsuccess(login);
    }

    @Override
    public void postLoginWxBindMobileFail(String error) {
        ToastUtils.showLongToast(this, error);
    }

    @Override
    public void loginsuccess(Login login) {
        SPUtils.put(this, "hualocoin", login.getRegisterAwardHualoCoin() + "");
        SPUtils.put(this, "phone", mobile);
        SPUtils.put(this, "token", login.getToken());
        // The token string itself is the posted event.
        EventBus.getDefault().post(login.getToken());
        ToastUtils.showLongToast(this, "操作成功");
        finish();
    }

    @Override
    public void loginfail(String error) {
        ToastUtils.showLongToast(this, error);
    }

    @Override
    public void postCodeFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void postCodeSuccess() {
        // The countdown runs on tvGetcode; the reference is kept so onDestroy can cancel it.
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
        // Null when no code was sent; cancelling stops the timer from ticking into a destroyed
        // view.
        if (timer != null) {
            timer.cancel();
        }
    }
}
