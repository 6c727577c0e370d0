/*
 * Drives a withdrawal from the wallet screen to the success screen. Both tests start from
 * userWithTxBalance, which leaves a logged-in user with 20.00 withdrawable. The first test uses a
 * bound Alipay account and pay password 147258, withdraws everything through the password keypad,
 * and checks that the server balance drops to 0.00. The second test has no binding; it checks the
 * bind prompt and the failure toast from the bind attempt.
 */
package com.peltetix.hualo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.peltetix.hualo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J41: withdrawing to Alipay, from the withdraw screen that the wallet screen opens. */
public class BlanceForwardActivityTest extends MineJobsBase {

    @Test
    public void withdrawToBoundAlipayWithPayPassword() throws Exception {
        storeGuide();
        userWithTxBalance("147258", true);
        BlanceForwardActivity f = openForward();

        // The "all" button fills in the whole withdrawable 20.00 and leaves the error label empty,
        // because that amount is within range.
        click(f.findViewById(R.id.tv_all_forward));
        assertEquals("20.00", ((EditText) f.findViewById(R.id.ed_forward)).getText().toString());
        assertEquals("", ((TextView) f.findViewById(R.id.tv_forward_error)).getText().toString());
        click(f.findViewById(R.id.btn_forward));
        // The confirmation dialog names the bound account; confirming it starts the keypad screen,
        // which carries the same 20.00.
        Dialog bound = ShadowDialog.getLatestDialog();
        assertTrue(texts(bound.getWindow().getDecorView()).contains("支付宝用户AUTH"));
        click(bound.findViewById(R.id.tv_bindAilpay_true));

        Intent next = shadowOf(f).getNextStartedActivity();
        assertEquals(CodeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<CodeActivity> cc = Robolectric.buildActivity(CodeActivity.class, next).setup();
        CodeActivity code = cc.get();
        assertEquals("20.00", ((TextView) code.findViewById(R.id.tv_show_pay_total_amount)).getText().toString());
        type(code, "147258");
        // The one-element array lets the lambda pass the started intent out, since a lambda may
        // only capture effectively final locals.
        Intent[] done = new Intent[1];
        waitShown(() -> (done[0] = shadowOf(code).getNextStartedActivity()) != null);
        assertEquals(SubmitSuccessActivity.class.getName(), done[0].getComponent().getClassName());
        // The keypad screen finishes itself once the withdrawal is accepted. Its controller is
        // destroyed before the server balance is read back, which must be 0.00 because all 20.00
        // was taken.
        assertTrue(code.isFinishing());
        cc.destroy();
        assertEquals("0.00", txBalance());
        SubmitSuccessActivity ok = Robolectric.buildActivity(SubmitSuccessActivity.class, done[0]).setup().get();
        assertTrue(texts(ok).contains("我要提现"));
    }

    @Test
    public void bindingAlipayShowsTheAuthorisationFailure() throws Exception {
        storeGuide();
        userWithTxBalance("147258", false);
        BlanceForwardActivity f = openForward();

        ((EditText) f.findViewById(R.id.ed_forward)).setText(".");
        assertEquals("", ((TextView) f.findViewById(R.id.tv_forward_error)).getText().toString());
        ((EditText) f.findViewById(R.id.ed_forward)).setText("10");
        click(f.findViewById(R.id.btn_forward));
        Dialog unbound = ShadowDialog.getLatestDialog();
        assertTrue(texts(unbound.getWindow().getDecorView()).contains("您还未绑定支付宝账号，请先绑定后再提现"));
        // The bind button starts an Alipay authorisation. Here it fails, and the screen reports
        // the failure with a toast instead of a dialog.
        click(unbound.findViewById(R.id.tv_bindAilpay));
        waitShown(() -> "绑定支付宝失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
