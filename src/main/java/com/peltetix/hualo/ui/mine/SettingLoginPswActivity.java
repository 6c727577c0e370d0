/*
 * Sets a new login password or payment password, chosen by the "type" intent extra with the value
 * "login" or "pay". initDatas sets the title, hint text, input type and maximum length, and
 * creates only the matching presenter: ModifyPswPersenter for login and UpdateWalletPswPersenter
 * for pay. The submit branch must therefore see the same type to find its presenter set. On
 * submit, both fields are trimmed, checked by the rules of that mode and sent to the presenter.
 * Results come back through the ModifyPswView and UpdateWalletPswContract.View callbacks: success
 * shows a toast and finishes the screen, and failure shows the message.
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

public class SettingLoginPswActivity extends BaseActivity implements ModifyPswContract.ModifyPswView, UpdateWalletPswContract.View{

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.ed_psw_new)
    EditText edPswNew;
    @BindView(R.id.ed_psw_new_again)
    EditText edPswNewAgain;
    @BindView(R.id.btn_submission_paw)
    Button btnSubmissionPaw;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Set only in login mode, in initDatas.
     */
    private ModifyPswPersenter pswPersenter;
    /**
     * Set only in pay mode, in initDatas.
     */
    private UpdateWalletPswPersenter persenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_login_psw;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        if (getIntent() != null) {
            // The extra is read again on every use instead of being cached; a value other than the
            // two handled leaves both presenters null and the fields at their layout defaults.
            if (getIntent().getStringExtra("type").equals("login")) {
                titleTv.setText("设置登录密码");
                tvContent.setText("提示：密码为6~12位大小写字母、数字，至少包含一位字母，不得输入特殊字符。");
                // A 12-character cap on input combined with the submit check of at least 6 gives
                // the login range of 6 to 12 characters.
                edPswNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                edPswNewAgain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                // Text class with the password variation masks the typed characters.
                edPswNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edPswNewAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                pswPersenter = new ModifyPswPersenter();
                pswPersenter.attachView(this);
            } else if (getIntent().getStringExtra("type").equals("pay")) {
                titleTv.setText("设置支付密码");
                tvContent.setText("提示：密码为6位纯数字，连续数字不得超过两位");
                // The numeric password variation brings up a digit keyboard and masks the input.
                edPswNew.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                edPswNewAgain.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                persenter = new UpdateWalletPswPersenter();
                persenter.attachView(this);
                // With a cap of 6, the submit check of exactly 6 means the user typed the full six
                // digits; for example, "12345" is rejected as too short.
                edPswNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                edPswNewAgain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
        }
    }

    @OnClick({R.id.back_tv, R.id.btn_submission_paw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_submission_paw:
                // Values are trimmed, and the trimmed text is what gets validated and sent.
                String pswNew = edPswNew.getText().toString().trim();
                String pswNewAgain = edPswNewAgain.getText().toString().trim();
                // An empty first field is rejected before the mode is looked at, with the same
                // toast in both modes.
                if (!pswNew.isEmpty()) {
                    if (getIntent() != null) {
                        if (getIntent().getStringExtra("type").equals("login")) {
                            // In login mode an empty second field gets its own toast before the
                            // length check.
                            if (!(pswNewAgain.isEmpty())) {
                                // Both fields are checked for length and format in login mode,
                                // then compared. For example, "abc123" passes length 6, while
                                // "abc12" shows the format toast.
                                if (pswNew.length() >= 6 && pswNewAgain.length() >= 6) {
                                    if (PwdCheckUtil.isLetterDigit(pswNew) && PwdCheckUtil.isLetterDigit(pswNewAgain)) {
                                        // The two values are compared only after both pass the
                                        // format check, so a mismatched pair that is badly
                                        // formatted shows the format toast, not the mismatch
                                        // toast.
                                        if (!pswNew.equals(pswNewAgain)) {
                                            ToastUtils.showLongToast(this, "两次输入的密码不一致");
                                        } else if (NetworkUtils.isAvailable(this)) {
                                            // An empty old-password argument and "1" are passed as
                                            // they are.
                                            pswPersenter.ModifyPsw("", pswNew, pswNewAgain, "1");
                                        } else {
                                            ToastUtils.showLongToast(this, getResources().getString(R.string.no_net));
                                        }
                                    } else {
                                        ToastUtils.showLongToast(this, "密码格式不正确");
                                    }
                                } else {
                                    ToastUtils.showLongToast(this, "输入密码格式错误");
                                }
                            } else {
                                ToastUtils.showLongToast(this, "请输入6-20位新密码");
                            }
                        } else if (getIntent().getStringExtra("type").equals("pay")) {
                            // Pay mode checks in this order: second field present, first field
                            // length, first field run check, second field length, second field run
                            // check. The first check that fails decides the toast.
                            if (!(pswNewAgain.isEmpty())) {
                                if (pswNew.length() == 6) {
                                    // isExistContinueCharacter is called with a limit of 2, and a
                                    // true result rejects the value with the toast about
                                    // consecutive digits.
                                    if(!UiUtils.isExistContinueCharacter(pswNew,2)){
                                        if (pswNewAgain.length() == 6) {
                                            if(!UiUtils.isExistContinueCharacter(pswNewAgain,2)){
                                                // Three empty strings and "1" are passed as they
                                                // are, together with both new values; the result
                                                // arrives in updateWalletPswSuccess or
                                                // updateWalletPswFail.
                                                persenter.postUpdateWalletPsw("","","",pswNew,pswNewAgain,"1");
                                            }else{
                                                ToastUtils.showToast(mContext,"连续数字不得超过两位数");
                                            }
                                        } else {
                                            ToastUtils.showLongToast(this, "请输入6位新密码");
                                        }
                                    }else{
                                        ToastUtils.showToast(mContext,"连续数字不得超过两位数");
                                    }
                                } else {
                                    ToastUtils.showLongToast(this, "请输入6位新密码");
                                }
                            } else {
                                ToastUtils.showLongToast(this, "请输入6位新密码");
                            }
                        }

                    }

                } else {
                    ToastUtils.showToast(mContext, "请输入密码");
                }
                break;
        }
    }

    /**
     * complete and showError are contract callbacks that do nothing on this screen.
     */
    @Override
    public void complete() {
        
    }

    @Override
    public void showError() {

    }

    @Override
    public void updateWalletPswFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void updateWalletPswSuccess() {
        // Shows a toast, then closes the screen; the same pattern as ModifyPswSuccess.
        ToastUtils.showToast(mContext, "设置成功");
        finish();
    }

    @Override
    public void ModifyPswSuccess(String msg) {
        ToastUtils.showToast(mContext, "设置成功");
        finish();
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void ModifyPswFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void ModifyCodeFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    /**
     * Opens ForgetPassActivity. The type maps "login" to "modifyLogin" and "pay" to "modifyPay",
     * and any other value starts it with no type extra. Without a network, only the no_net toast
     * is shown.
     */
    @Override
    public void ModifyCodeSuccess(String msg) {
        if(getIntent()!=null){
            Intent intent = new Intent(mContext, ForgetPassActivity.class);
            if (NetworkUtils.isAvailable(mContext)) {
                if (getIntent().getStringExtra("type").equals("login")) {
                    intent.putExtra("type","modifyLogin");
                } else if (getIntent().getStringExtra("type").equals("pay")) {
                    intent.putExtra("type","modifyPay");
                }
                startActivity(intent);
            } else {
                ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
            }
        }
    }
}
