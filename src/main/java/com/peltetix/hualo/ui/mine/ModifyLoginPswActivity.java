/*
 * Screen that changes either the login password or the payment password, chosen by the "type"
 * Intent extra ("login" or "pay"). initDatas reads that extra to set the title, hint and input
 * limits, and to create and attach the one presenter for that mode. The click handler reads the
 * extra again to pick the matching validation chain and presenter call. Results come back through
 * the ModifyPswView and UpdateWalletPswContract.View callbacks, which toast and finish on success.
 * EventBus registration in initDatas, undone in onDestroy, lets a posted "Success" string close
 * the screen.
 */
package com.peltetix.hualo.ui.mine;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.login.UpdateWalletPswContract;
import com.peltetix.hualo.contract.mine.ModifyPswContract;
import com.peltetix.hualo.presenter.login.UpdateWalletPswPersenter;
import com.peltetix.hualo.presenter.mine.ModifyPswPersenter;
import com.peltetix.hualo.ui.login.ForgetPassActivity;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.PwdCheckUtil;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyLoginPswActivity extends BaseActivity implements ModifyPswContract.ModifyPswView, UpdateWalletPswContract.View {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.ed_psw)
    EditText edPsw;
    @BindView(R.id.ed_psw_new)
    EditText edPswNew;
    @BindView(R.id.ed_psw_new_again)
    EditText edPswNewAgain;
    @BindView(R.id.btn_submission_paw)
    Button btnSubmissionPaw;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_forget_pass)
    TextView tvForgetPass;
    /**
     * Created only when type is "login"; it stays null in pay mode, so only the login branch of
     * the submit handler may use it.
     */
    private ModifyPswPersenter pswPersenter;
    /**
     * Created only when type is "pay"; the pay branch of the submit handler is its only user.
     */
    private UpdateWalletPswPersenter updateWalletPswPersenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_login_psw;
    }

    @Override
    public void initDatas() {

        if (null != getIntent()) {
            // The two accepted values each select a mode; any other value keeps the layout's title
            // and hint and creates no presenter.
            if (getIntent().getStringExtra("type").equals("login")) {
                titleTv.setText("修改登录密码");
                pswPersenter = new ModifyPswPersenter();
                pswPersenter.attachView(this);
                tvContent.setText("提示：密码为6~20位大小写字母、数字，至少包含一位字母，不得输入特殊字符。");
            } else if (getIntent().getStringExtra("type").equals("pay")) {
                titleTv.setText("修改支付密码");
                updateWalletPswPersenter = new UpdateWalletPswPersenter();
                updateWalletPswPersenter.attachView(this);
                tvContent.setText("提示：密码为6位纯数字，连续数字不得超过两位");
                // Pay mode switches all three fields to a hidden numeric keypad and caps each at 6
                // characters, which matches the exact-length check done on submit.
                edPsw.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                edPswNew.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                edPswNewAgain.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                edPsw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                edPswNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                edPswNewAgain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
        }

        // The matching unregister is in onDestroy, so the activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().register(this);
    }


    // Closes this screen when a "Success" string event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventThread(String status) {
        if (status.equals("Success")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void configViews() {

    }


    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    /**
     * Login-mode success shows a fixed confirmation instead of the passed message, then closes the
     * screen.
     */
    @Override
    public void ModifyPswSuccess(String message) {
        ToastUtils.showToast(mContext, "恭喜您，修改密码成功");
        finish();
    }

    /**
     * Called through the view contract; navigation to the login flow is left to
     * UiUtils.goLoginIntent.
     */
    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void ModifyPswFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void ModifyCodeSuccess(String message) {

    }

    @Override
    public void ModifyCodeFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    /**
     * Pay-mode callbacks mirror the login ones: a failure toasts the given text, and success
     * toasts a fixed message and finishes.
     */
    @Override
    public void updateWalletPswFail(String result) {
        ToastUtils.showToast(mContext, result);
    }

    @Override
    public void updateWalletPswSuccess() {
        ToastUtils.showToast(mContext, "恭喜您，修改密码成功");
        finish();
    }

    /**
     * One handler serves the back text, the forgot-password link and the submit button; the
     * binding class routes all three ids here.
     */
    @OnClick({R.id.btn_submission_paw, R.id.back_tv, R.id.tv_forget_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.tv_forget_pass:
                if (null != getIntent()) {
                    //忘记密码跳转
                    Intent intent = new Intent(this, ForgetPassActivity.class);
                    if (NetworkUtils.isAvailable(ModifyLoginPswActivity.this)) {
                        // The mode is carried on to ForgetPassActivity as "modifyLogin" or
                        // "modifyPay". The screen opens only when NetworkUtils reports a
                        // connection; otherwise a long no-network toast shows.
                        if (getIntent().getStringExtra("type").equals("login")) {
                            intent.putExtra("type", "modifyLogin");
                        } else if (getIntent().getStringExtra("type").equals("pay")) {
                            intent.putExtra("type", "modifyPay");
                        }
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(ModifyLoginPswActivity.this, getResources().getString(R.string.no_net));
                    }
                }

                break;
            case R.id.btn_submission_paw:
                // All three inputs are trimmed, so surrounding spaces are not part of the password
                // and a field holding only spaces counts as empty.
                String oldPsw = edPsw.getText().toString().trim();
                String newPsw = edPswNew.getText().toString().trim();
                String newAgain = edPswNewAgain.getText().toString().trim();
                // Empty checks run in field order and stop at the first empty field, so one tap
                // shows one prompt.
                if (oldPsw.isEmpty()) {
                    ToastUtils.showToast(mContext, "请输入旧密码");
                    return;
                }
                if (newPsw.isEmpty()) {
                    ToastUtils.showToast(mContext, "请输入新密码");
                    return;
                }
                if (newAgain.isEmpty()) {
                    ToastUtils.showToast(mContext, "请再次输入新密码");
                    return;
                }

                if (null != getIntent()) {
                    //修改登录密码
                    if (getIntent().getStringExtra("type").equals("login")) {
                        // Login rules are checked in nesting order, and only the first failure is
                        // toasted: the new password must be at least 6 characters and pass
                        // PwdCheckUtil.isLetterDigit, the repeat must do the same, and the new
                        // password must differ from the old. For example, old "abc123" with new
                        // "abc123" passes the format checks and stops at the same-as-old message.
                        // Network is checked last, only after the input passes.
                        if (newPsw.length() >= 6) {
                            if (PwdCheckUtil.isLetterDigit(newPsw)) {
                                if (newAgain.length() >= 6) {
                                    if (PwdCheckUtil.isLetterDigit(newAgain)) {
                                        if (!oldPsw.equals(newPsw)) {
                                            if (NetworkUtils.isAvailable(ModifyLoginPswActivity.this)) {
                                                pswPersenter.ModifyPsw(oldPsw, newPsw, newAgain, "2");
                                            } else {
                                                ToastUtils.showLongToast(ModifyLoginPswActivity.this, getResources().getString(R.string.no_net));
                                            }
                                        } else {
                                            ToastUtils.showToast(mContext, "为保护您的账户安全，新密码不能与原密码相同");
                                        }
                                    } else {
                                        ToastUtils.showLongToast(ModifyLoginPswActivity.this, "密码格式不正确");
                                    }
                                } else {
                                    ToastUtils.showLongToast(ModifyLoginPswActivity.this, "请再次输入6-20位新密码");
                                }

                            } else {
                                ToastUtils.showLongToast(ModifyLoginPswActivity.this, "密码格式不正确");
                            }
                        } else {
                            ToastUtils.showLongToast(ModifyLoginPswActivity.this, "请输入6-20位新密码");
                        }
                    }
                    //修改支付密码
                    else if (getIntent().getStringExtra("type").equals("pay")) {
                        // Pay rules: the new password must be exactly 6 characters and
                        // UiUtils.isExistContinueCharacter(newPsw, 2) must return false; the
                        // repeat gets the same two checks, then new must differ from old. A
                        // 5-digit entry shows the 6-digit prompt. The input filters already cap
                        // each field at 6, so the length check only fails when a field is shorter.
                        if (newPsw.length() == 6) {
                            if (!UiUtils.isExistContinueCharacter(newPsw, 2)) {
                                if (newAgain.length() == 6) {
                                    if (!UiUtils.isExistContinueCharacter(newAgain, 2)) {
                                        if (!oldPsw.equals(newPsw)) {
                                            // The two leading arguments are passed as empty
                                            // strings, followed by the three passwords.
                                            updateWalletPswPersenter.postUpdateWalletPsw("", "", oldPsw, newPsw, newAgain, "2");
                                        } else {
                                            ToastUtils.showToast(mContext, "为保护您的账户安全，新密码不能与原密码相同");
                                        }
                                    } else {
                                        ToastUtils.showToast(mContext, "连续数字不得超过两位数");
                                    }
                                } else {
                                    ToastUtils.showLongToast(ModifyLoginPswActivity.this, "请输入6位新密码");
                                }

                            } else {
                                ToastUtils.showToast(mContext, "连续数字不得超过两位数");
                            }
                        } else {
                            ToastUtils.showLongToast(ModifyLoginPswActivity.this, "请输入6位新密码");
                        }

                    }
                }

                break;
        }
    }

}
