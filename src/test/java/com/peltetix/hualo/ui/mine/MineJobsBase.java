package com.peltetix.hualo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.JsonObject;
import com.peltetix.hualo.JobTestBase;
import com.peltetix.hualo.R;

import org.junit.After;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers of the issue-13 tests: a fresh account per test, frames, dialogs. */
abstract class MineJobsBase extends JobTestBase {

    /** Registers a new user by SMS code, as the quick login does, and stores the token. */
    protected String newUser() throws Exception {
        String mobile = freshMobile();
        JsonObject b = body("mobile", mobile);
        call("POST", server.url() + "api/sendVerifyCode", b);
        b.addProperty("verifyCode", server.lastCode(mobile));
        SPUtils.put(context, "token", call("POST", server.url() + "api/login", b)
                .getAsJsonObject("data").get("token").getAsString());
        return mobile;
    }

    /**
     * A new user (logged in) with 20.00 withdrawable: a disciple's paid 400.00 bill gives its boss 5%.
     * With payPwd the boss gets that payment password; bindAlipay binds an Alipay account as a
     * successful authorisation would.
     */
    protected String userWithTxBalance(String payPwd, boolean bindAlipay) throws Exception {
        String boss = newUser();
        if (payPwd != null) {
            setPayPwd(payPwd);
        }
        if (bindAlipay) {
            api("bindUserAlipay", "alipayCode", "AUTH2088");
        }
        String bossToken = (String) SPUtils.get(context, "token", "");
        String inviteCode = call("GET", server.url() + "api/inviteApprentice", null).getAsJsonObject("data")
                .get("inviteCode").getAsString();
        newUser();
        api("userBelongAdd", "inviteCode", inviteCode);
        setPayPwd("147258");
        server.markPaid(api("walletRecharge", "rechargeAmount", "400", "payCategoryId", "33")
                .getAsJsonObject("data").get("onlinePayId").getAsString());
        String billId = api("billAdd", "shopId", "2", "totalAmount", "400").getAsJsonObject("data").get("billId").getAsString();
        api("billPayBalance", "billId", billId, "payPwd", "147258");
        SPUtils.put(context, "token", bossToken);
        return boss;
    }

    private void setPayPwd(String pwd) throws Exception {
        api("updateUserWalletPassword", "newPwd", pwd, "confirmNewPwd", pwd, "operateType", "1");
    }

    /** The user's withdrawable amount on the server. */
    protected String txBalance() throws Exception {
        return call("GET", server.url() + "api/userWalletDetail", null).getAsJsonObject("data").get("txBalance").getAsString();
    }

    protected JsonObject api(String key, String... kv) throws Exception {
        return call("POST", server.url() + "api/" + key, body(kv));
    }

    private static JsonObject body(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /**
     * A tap. ButterKnife's click listeners drop further clicks (in later tests too) until a task
     * they post has run; a pending layout holds the main queue until a frame, so frames run here.
     */
    protected static void click(View v) {
        v.performClick();
        frames();
    }

    @After
    public void runPendingTasks() {
        frames();
    }

    /** Lets frames run (layout, list rows, pager pages). */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits, letting frames run, until the condition holds. */
    protected void waitShown(BooleanSupplier c) throws InterruptedException {
        waitFor(() -> {
            frames();
            return c.getAsBoolean();
        });
    }

    /** The first view under root that is a TextView showing exactly this text. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** A finger pulled down 500 px across the view, as on a refresh layout. */
    protected static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 510, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
    }

    /** The view of the shown fragment of this type, or null. */
    protected static View page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The wallet screen, then its withdraw row; waits until the withdraw screen has the wallet. */
    protected BlanceForwardActivity openForward() throws Exception {
        BlanceActivity a = Robolectric.buildActivity(BlanceActivity.class).setup().get();
        waitShown(() -> "可提现余额20.00元".contentEquals(((TextView) a.findViewById(R.id.tv_forward)).getText()));
        click(a.findViewById(R.id.relat_put_forward));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BlanceForwardActivity.class.getName(), next.getComponent().getClassName());
        BlanceForwardActivity f = Robolectric.buildActivity(BlanceForwardActivity.class, next).setup().get();
        EditText ed = f.findViewById(R.id.ed_forward);
        waitShown(() -> ed.getHint() != null && "提现金额需大于等于10元".contentEquals(ed.getHint()));
        return f;
    }

    /** Taps the digits on the password keypad. */
    protected static void type(CodeActivity code, String digits) {
        View keypad = code.findViewById(R.id.password_input);
        for (char c : digits.toCharArray()) {
            click(find(keypad, String.valueOf(c)));
        }
    }
}
