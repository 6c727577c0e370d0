package com.peltetix.hualo.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.JsonObject;
import com.peltetix.hualo.JobTestBase;

import java.security.SecureRandom;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Helpers of the issue-13 tests: a fresh account per test, frames, dialogs. */
abstract class MineJobsBase extends JobTestBase {

    private static final SecureRandom RND = new SecureRandom();

    /** Registers a new user by SMS code, as the quick login does, and stores the token. */
    protected String newUser() throws Exception {
        String mobile = "136" + String.format(Locale.ROOT, "%08d", RND.nextInt(100000000));
        JsonObject b = body("mobile", mobile);
        call("POST", server.url() + "api/sendVerifyCode", b);
        b.addProperty("verifyCode", server.lastCode(mobile));
        SPUtils.put(context, "token", call("POST", server.url() + "api/login", b)
                .getAsJsonObject("data").get("token").getAsString());
        return mobile;
    }

    protected JsonObject api(String key, String... kv) throws Exception {
        return call("POST", server.url() + "api/" + key, body(kv));
    }

    protected static JsonObject body(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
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
}
