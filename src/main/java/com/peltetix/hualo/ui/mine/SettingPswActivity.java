/*
 * Shows a password-settings screen with a login-password row and a payment-password row, and sends
 * each tap to a screen for either changing or first setting that password. A PersonInfoPersenter
 * created in initDatas fetches the user's info on every onResume and returns it through
 * userInfoSuccess, which stores it in userinfo. The click handler reads the status flags from that
 * stored object, so row taps do nothing until a fetch has succeeded.
 */
package com.peltetix.hualo.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.bean.mine.UserInfo;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.PersonInfoContract;
import com.peltetix.hualo.presenter.mine.PersonInfoPersenter;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

public class SettingPswActivity extends BaseActivity implements PersonInfoContract.PersonInfoView {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.line_login_psw)
    LinearLayout lineLoginPsw;
    @BindView(R.id.line_pay_psw)
    LinearLayout linePayPsw;
    /**
     * Created and attached in initDatas. onResume dereferences it, so initDatas must run before
     * the first onResume, or getUserInfo throws a NullPointerException.
     */
    private PersonInfoPersenter persenter;
    /**
     * Null until the first successful fetch. After that it holds the latest result, which is
     * replaced on each later successful fetch.
     */
    private UserInfo userinfo;
    @Override
    public void configViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_psw;
    }

    @Override
    public void showError() {

    }

    @Override
    public void initDatas() {

        titleTv.setText("密码设置");
        persenter = new PersonInfoPersenter();
        // Attaching this activity as the view is what lets the presenter call back
        // userInfoSuccess, userInfoFail and goLogin below.
        persenter.attachView(SettingPswActivity.this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching on every resume, not once, lets the status flags pick up a password set on a
        // screen opened from here.
        persenter.getUserInfo();
    }

    @Override
    public void complete() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void userInfoSuccess(UserInfo bean) {
        userinfo = bean;
    }

    @Override
    public void userInfoFail(String info) {
        // On failure userinfo keeps its previous value, which is null on first load, so row taps
        // stay inert until a fetch succeeds.
        ToastUtils.showToast(mContext, info);
    }

    @Override
    public void userUpdateUserInfoSuccess() {

    }

    @Override
    public void userUpdateUserInfoFail(String info) {

    }

    @OnClick({R.id.back_tv, R.id.line_login_psw, R.id.line_pay_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.line_login_psw:

                // A null userinfo makes the tap a silent no-op, with no toast shown.
                if (userinfo!=null){
                    // Only a status of exactly 1 selects the modify screen. Any other value, for
                    // example 0, goes to the set screen.
                    if (userinfo.getLoginPwdStatus()==1){
                       //修改登录密码
                        Intent intent = new Intent(SettingPswActivity.this,ModifyLoginPswActivity.class);
                        // The Intent is built first but only started when a network is available.
                        // Offline, the user stays here and sees the no_net message.
                        if (NetworkUtils.isAvailable(SettingPswActivity.this)) {
                            intent.putExtra("type","login");
                            startActivity(intent);
                        } else {
                            ToastUtils.showLongToast(SettingPswActivity.this, getResources().getString(R.string.no_net));
                        }
                    }else {
                        //设置登录密码
                        Intent intent = new Intent(SettingPswActivity.this,SettingLoginPswActivity.class);
                        if (NetworkUtils.isAvailable(SettingPswActivity.this)) {
                            intent.putExtra("type","login");
                            startActivity(intent);
                        } else {
                            ToastUtils.showLongToast(SettingPswActivity.this, getResources().getString(R.string.no_net));
                        }
                    }
                }
                break;
            case R.id.line_pay_psw:
                if (userinfo!=null) {
                    // Same routing as the login row, keyed on the pay status flag. It opens the
                    // same two activities, which are told apart only by the type extra "pay".
                    if (userinfo.getPayPwdStatus()==1){
                       //修改支付密码
                        Intent intent = new Intent(SettingPswActivity.this,ModifyLoginPswActivity.class);
                        if (NetworkUtils.isAvailable(SettingPswActivity.this)) {
                            intent.putExtra("type","pay");
                            startActivity(intent);
                        } else {
                            ToastUtils.showLongToast(SettingPswActivity.this, getResources().getString(R.string.no_net));
                        }
                    }else {
                        //设置支付密码
                        Intent intent = new Intent(SettingPswActivity.this,SettingLoginPswActivity.class);
                        if (NetworkUtils.isAvailable(SettingPswActivity.this)) {
                            intent.putExtra("type","pay");
                            startActivity(intent);
                        } else {
                            ToastUtils.showLongToast(SettingPswActivity.this, getResources().getString(R.string.no_net));
                        }
                    }
                }
                break;
        }
    }
}
