/*
 * Collects a numeric code typed on a custom on-screen keyboard. When the code is complete, it
 * submits the code through CodePersenter either as a balance payment for a bill or as a wallet
 * withdrawal, and receives the presenter's callbacks as its view. Callers start it with the static
 * inputSmsCode, inputPassword or input helpers, which launch it for result with request code 100.
 * The inputPassword helpers also store the payment details in static fields, which onCreate and
 * the completion listener read later; onDestroy resets them. Each server reply picks the next
 * step: a success screen, a dialog to set a payment password, a wrong-password dialog, or a toast.
 */
package com.peltetix.hualo.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.http.NetworkUtil;
import com.peltetix.hualo.R;
import com.peltetix.hualo.contract.home.CodeContract;
import com.peltetix.hualo.presenter.home.CodePersenter;
import com.peltetix.hualo.ui.home.PaySuccessActivity;
import com.peltetix.hualo.ui.login.ForgetPassActivity;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.smartown.codeView.CodeView;
import com.smartown.codeView.KeyboardView;

/**
 * 密码输入
 */

public class CodeActivity extends Activity implements View.OnClickListener, CodeContract.View {

    private LinearLayout line_blanceForward;
    private ImageView iv_exit_pwd_input;
    private CodeView codeView;
    /**
     * Static so the inputPassword helpers can set it before the activity instance exists. It is
     * shown as the total amount, sent with a withdrawal, and passed on as "payNum" after a
     * successful bill payment.
     */
    private static String payTotalAmount;
    private static String billId;
    /**
     * Read in onComplete, where only the value 2 sends postBillPayBalance; onDestroy resets it to
     * 0.
     */
    private static int type;
    /**
     * When it is non-null and non-empty, a completed code also sends a withdrawal. The value "2"
     * also hides line_blanceForward and swaps the exit icon for ic_back in onCreate.
     */
    private static String txType;


    /**
     * Opens the screen with show type 1 and the given code length, and sets none of the payment
     * fields.
     */
    public static void inputSmsCode(Activity activity, int len) {
        input(activity, 1, len);
    }

    /**
     * The static fields are assigned right after the launch request; the new activity's onCreate
     * runs later on the main thread, so it already sees them. Passing type 2 makes the completed
     * code go to postBillPayBalance with billId.
     */
    public static void inputPassword(Activity activity, int len, String payTotalAmount, String billId, int type) {
        input(activity, 2, len);
        CodeActivity.payTotalAmount = payTotalAmount;
        CodeActivity.billId = billId;
        CodeActivity.type = type;
    }

    /**
     * Withdrawal variant: it sets txType, which makes onComplete send postUserWalletTX, and leaves
     * billId and type as they were.
     */
    public static void inputPassword(Activity activity, int len, String payTotalAmount, String txType) {
        input(activity, 2, len);
        CodeActivity.payTotalAmount = payTotalAmount;
        CodeActivity.txType = txType;
    }

    /**
     * Stores mode under "showType" and len under "length"; onCreate reads them back with defaults
     * of 1 and 6 when they are absent.
     */
    public static void input(Activity activity, int mode, int len) {
        Intent intent = new Intent(activity, CodeActivity.class);
        intent.putExtra("showType", mode);
        intent.putExtra("length", len);
        activity.startActivityForResult(intent, 100);
    }

    private KeyboardView keyboardView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_code);
        // The presenter is a final local so the anonymous code listener can capture it; attachView
        // registers this activity to receive the contract callbacks.
        final CodePersenter persenter = new CodePersenter();
        persenter.attachView(this);
        line_blanceForward = findViewById(R.id.line_blanceForward);
        iv_exit_pwd_input = findViewById(R.id.iv_exit_pwd_input);
        // The null check comes first because txType stays null until the four-argument
        // inputPassword runs; after onDestroy it holds "".
        if (txType != null){
            if (txType .equals("2")){
                line_blanceForward.setVisibility(View.GONE);
                iv_exit_pwd_input.setImageResource(R.mipmap.ic_back);
            }
        }
        keyboardView = findViewById(R.id.password_input);
        codeView = findViewById(R.id.password_view);
        // For example, inputPassword(activity, 6, ...) arrives here as show type 2 with length 6.
        codeView.setShowType(getIntent().getIntExtra("showType", 1));
        codeView.setLength(getIntent().getIntExtra("length", 6));
        // Links the keyboard to the code view so key presses fill it in; tapping the code view
        // shows the keyboard again.
        keyboardView.setCodeView(codeView);
        codeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardView.show();
            }
        });
        codeView.setListener(new CodeView.Listener() {
            @Override
            public void onComplete(String code) {
                // The two checks are independent, so if type is 2 and txType is non-empty, both
                // requests are sent for the same code.
                if (type == 2) {
                    persenter.postBillPayBalance(billId, code);
                }
                if (txType != null && !txType.equals("")) {
                    persenter.postUserWalletTX(payTotalAmount,txType + "",code);
                }
            }

            @Override
            public void onValueChanged(String value) {
            }
        });

        ((TextView) findViewById(R.id.tv_show_pay_total_amount)).setText(payTotalAmount + "");

        findViewById(R.id.iv_exit_pwd_input).setOnClickListener(this);
    }

    /**
     * Created as dialog type 1. OK dismisses it, then opens SettingLoginPswActivity with type
     * "pay" and closes this screen, but only when the network is available; otherwise it shows a
     * toast and stays here. Cancel only dismisses.
     */
    private void showPswDialog() {
        final ICommonDialog dialogByType = CommonDialogFactory.createDialogByType(this, 1);
        dialogByType.setTitleText("您尚未设置支付密码，为了您的账号安全，请设置支付密码");
        dialogByType.setOkBtn("设置密码", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogByType.dismiss();
                Intent intent = new Intent(CodeActivity.this, SettingLoginPswActivity.class);
                if (NetworkUtils.isAvailable(CodeActivity.this)){
                    intent.putExtra("type","pay");
                    startActivity(intent);
                    finish();
                }else {
                    ToastUtils.showLongToast(CodeActivity.this,getResources().getString(R.string.no_net));
                }
            }
        });
        dialogByType.setCancelBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogByType.dismiss();
            }
        });
        dialogByType.setCanceledOnTouchOutside(true);
        dialogByType.show();
    }

    /**
     * Shown for a wrong password. OK goes to ForgetPassActivity with type "modifyPay" under the
     * same network rule. Cancel clears the entered code with setCode("") so the user can type it
     * again.
     */
    private void showPswFailDialog() {
        final ICommonDialog dialogByType = CommonDialogFactory.createDialogByType(this, 1);
        dialogByType.setTitleText("支付密码不正确");
        dialogByType.setOkBtn("忘记密码", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogByType.dismiss();
                Intent intent = new Intent(CodeActivity.this, ForgetPassActivity.class);
                if (NetworkUtils.isAvailable(CodeActivity.this)){
                    intent.putExtra("type","modifyPay");
                    startActivity(intent);
                    finish();
                }else {
                    ToastUtils.showLongToast(CodeActivity.this,getResources().getString(R.string.no_net));
                }
            }
        });
        dialogByType.setCancelBtn("重试输入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogByType.dismiss();
                codeView.setCode("");
            }
        });
        dialogByType.setCanceledOnTouchOutside(true);
        dialogByType.show();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(this);
    }

    /**
     * The network check runs after the server has already reported success, so without a
     * connection the user stays on this screen and sees a toast.
     */
    @Override
    public void postUserWalletTXSuccess() {
        Intent intent = new Intent(this, SubmitSuccessActivity.class);
        if (NetworkUtils.isAvailable(this)){
            startActivity(intent);
            finish();
        }else {
            ToastUtils.showLongToast(this,getResources().getString(R.string.no_net));
        }

    }

    /**
     * Code 80001 opens the set-password dialog and 80002 the wrong-password dialog; any other code
     * shows the server's error text. postBillPayBalanceFail uses the same mapping.
     */
    @Override
    public void postUserWalletTXFail(int code, String error) {
        if (code == 80001) {
            showPswDialog();
        } else if (code == 80002) {
            showPswFailDialog();
        } else {
            ToastUtils.showToast(CodeActivity.this, error);
        }
    }



    @Override
    public void postBillPayBalanceFail(int code, String error) {
        if (code == 80001) {
            showPswDialog();
        } else if (code == 80002) {
            showPswFailDialog();
        } else {
            ToastUtils.showToast(CodeActivity.this, error);
        }
    }

    /**
     * Uses the library's NetworkUtil rather than the app's NetworkUtils, and forwards
     * payTotalAmount to the success screen as "payNum".
     */
    @Override
    public void postBillPayBalanceSuccess() {
        Intent intent = new Intent(CodeActivity.this, PaySuccessActivity.class);
        if (NetworkUtil.isNetworkAvailable(CodeActivity.this)){
            intent.putExtra("payNum",payTotalAmount);
            startActivity(intent);
            finish();
        }else {
            ToastUtils.showToast(this, getResources().getString(R.string.no_net));
        }
    }

    /**
     * On ACTION_DOWN it hides the soft keyboard when an EditText has focus and the touch falls
     * outside it, then dispatches normally. Other actions go straight to the window, and
     * onTouchEvent is the fallback when no view consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only when v is an EditText and the touch lies strictly outside its window bounds.
     * Example: an EditText at (100,200) sized 300×80 spans x 100–400 and y 200–280, so a touch at
     * (50,220) gives true and one at (150,230) gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {          //判断输软键盘出位置
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0],
                    top = leftTop[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);       //点击位置不在输入框内
        }
        return false;
    }

    /**
     * Only the exit icon is registered here; it closes the screen without a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exit_pwd_input:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The shared statics are cleared so the next launch does not inherit this payment. They become
     * "" rather than null, so the txType checks in onCreate and onComplete are false and nothing
     * extra is shown or sent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        payTotalAmount = "";
        billId = "";

        txType = "";

        type = 0;
    }
}
