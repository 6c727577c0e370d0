package com.peltetix.hualo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Base of the job tests: one stand-in server on loopback for the whole run, the app pointed at it,
 * and the guide stored as the launcher stores it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected static StubServer server;

    protected Context context;

    private static int mobiles;

    /** A mobile that no user has yet: eleven digits, on any machine and in any order of the tests. */
    protected static String freshMobile() {
        return String.format(Locale.ROOT, "134%08d", ++mobiles);
    }

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("hualo.server", server.url());
        context = RuntimeEnvironment.getApplication();
        // frames run only when a test moves the clock, so the app's endless animations can't hold idle()
        ShadowChoreographer.setPaused(true);
    }

    /** Stores each guide entry under its name, as the launcher does. */
    protected void storeGuide() throws Exception {
        for (JsonElement e : call("GET", server.url() + "common/api-guide-links", null).getAsJsonArray("data")) {
            JsonObject g = e.getAsJsonObject();
            SPUtils.put(context, g.get("name").getAsString(), g.get("url").getAsString());
        }
    }

    /** Logs a user in on the server and stores the token, as the login screen does. */
    protected String login(String mobile, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("password", password);
        body.addProperty("loginType", "1");
        String token = call("POST", server.url() + "api/login", body).getAsJsonObject("data").get("token").getAsString();
        SPUtils.put(context, "token", token);
        return token;
    }

    /** A request straight to the server, for setting a test up. */
    protected JsonObject call(String method, String url, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", (String) SPUtils.get(context, "token", ""));
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Runs the main looper, a frame at a time, until the condition holds (answers arrive on other threads), then one frame more. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                // one frame more: a list lays out the rows of an answer in the frame after it
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** A finger pushed up 500 px across the view, as for load-more at a list's end. */
    protected static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 510, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Every text shown in the activity's window, one string. */
    protected static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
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
}
