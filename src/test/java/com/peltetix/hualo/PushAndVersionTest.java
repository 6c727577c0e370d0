/*
 * Robolectric tests of push messages and of the version check. Push messages are built from JSON
 * and handed to the PushAgent's message handler and click handler; appIn sets the process
 * importance the handler sees, and the "showNotificationDialog" preference, the login state and
 * the network decide which screen opens. The version tests restart from SplashActivity, take the
 * VersionService intent it started, run the service by hand and read the AlertDialog it shows.
 * server.setVersion changes the version answer and is put back in a finally block so later tests
 * are offered no update.
 */
package com.peltetix.hualo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.notification.NotificationDialogActivity;
import com.peltetix.hualo.service.VersionService;
import com.peltetix.hualo.ui.SplashActivity;
import com.peltetix.hualo.ui.home.ShopDetailActivity;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

public class PushAndVersionTest extends JobTestBase {

    /**
     * Title and text shown in the dialog, plus extra fields that the tests expect to open
     * ShopDetailActivity with shopId "1".
     */
    private static final String SHOP_PUSH = "{\"body\":{\"title\":\"新店上线\",\"text\":\"蜀香火锅开业大酬宾\"},"
            + "\"extra\":{\"skipType\":\"1\",\"skipValue\":\"1\"}}";

    private static UMessage message(String json) throws Exception {
        return new UMessage(new JSONObject(json));
    }

    /** Puts the app's process in the foreground or the background, as the platform reports it. */
    private void appIn(int importance) {
        // One process entry for this package and pid; setProcesses replaces the whole list, so
        // only the given importance is reported.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), android.os.Process.myPid(), new String[] {context.getPackageName()});
        p.importance = importance;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
    }

    private Intent next() {
        // The push handlers start screens from the application context, so their intents queue on
        // the application's shadow rather than any activity's.
        return shadowOf((Application) context).getNextStartedActivity();
    }

    private static void click(View view) {
        view.performClick();
        // Runs 100 ms of main-looper time so the click's posted work is done before the next
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void j51PushInFrontShowsTheDialogAndTapsOpenTheLink() throws Exception {
        // The device token must already be stored once the app has started.
        assertFalse(((String) SPUtils.get(context, "deviceToken", "")).isEmpty());
        login("13800000000", "abc123");
        SPUtils.put(context, "showNotificationDialog", true);
        PushAgent agent = PushAgent.getInstance(context);
        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        // In the background the handler returns null and starts nothing.
        assertNull(agent.getMessageHandler().getNotification(context, message(SHOP_PUSH)));
        assertNull(next());

        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // In the foreground it still returns null, but starts the dialog activity instead, checked
        // next.
        assertNull(agent.getMessageHandler().getNotification(context, message(SHOP_PUSH)));
        Intent shown = next();
        assertEquals(NotificationDialogActivity.class.getName(), shown.getComponent().getClassName());
        NotificationDialogActivity dialog = Robolectric.buildActivity(NotificationDialogActivity.class, shown).setup().get();
        String texts = texts(dialog);
        assertTrue(texts, texts.contains("新店上线") && texts.contains("蜀香火锅开业大酬宾") && texts.contains("确认"));
        // Logged in, the dialog's OK opens the shop named by the message's extra.
        click(dialog.findViewById(R.id.common_dialog_ok_btn));
        Intent shop = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shopId"));

        // Tapping the system notification of the same message opens the same shop.
        agent.getNotificationClickHandler().launchApp(context, message(SHOP_PUSH));
        Intent tapped = next();
        assertEquals(ShopDetailActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("1", tapped.getStringExtra("shopId"));
    }

    @Test
    public void pushesWithoutDialogSettingLoginOrLinkAndOffline() throws Exception {
        PushAgent agent = PushAgent.getInstance(context);
        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // The dialog preference is not set here, so even a foreground push starts no dialog.
        agent.getMessageHandler().getNotification(context, message(SHOP_PUSH));
        assertNull(next());

        SPUtils.put(context, "showNotificationDialog", true);
        agent.getMessageHandler().getNotification(context, message(SHOP_PUSH));
        NotificationDialogActivity dialog = Robolectric.buildActivity(NotificationDialogActivity.class, next()).setup().get();
        click(dialog.findViewById(R.id.common_dialog_ok_btn));
        // No user is logged in in this test, so OK leads to the login screen instead of the shop.
        assertEquals(LoginActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        // Tapping the dimmed background closes the dialog.
        click(dialog.findViewById(R.id.view_bg_notification));
        assertTrue(dialog.isFinishing());

        agent.getNotificationClickHandler().launchApp(context, message(SHOP_PUSH));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // A message with no extra fields opens the app at its splash screen.
        agent.getNotificationClickHandler().launchApp(context, message("{\"body\":{\"title\":\"花螺GO\",\"text\":\"好久不见\"}}"));
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());

        // With no active network the tap starts nothing and only the no-network toast appears.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        agent.getNotificationClickHandler().launchApp(context, message(SHOP_PUSH));
        assertNull(next());
        assertEquals(context.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
    }

    /** The app's start, which stores the guide; answers the version check it starts. */
    private AlertDialog restartAndCheckVersion() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // The splash screen starts VersionService with the appVersion URL as intent data; the
        // service is taken from the application's queue.
        Intent check = shadowOf((Application) context).getNextStartedService();
        assertEquals(VersionService.class.getName(), check.getComponent().getClassName());
        assertEquals(server.url() + "api/appVersion", check.getDataString());
        VersionService service = Robolectric.buildService(VersionService.class, check).create().get();
        // Robolectric does not run started services on its own, so the service is created and its
        // start command delivered here, with start id 1.
        service.onStartCommand(check, 0, 1);
        // Ends on either outcome: the update dialog shown, or the service stopping itself with
        // nothing to offer, in which case null is returned.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null || shadowOf(service).isStoppedBySelf());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void j52NewerVersionIsOfferedAndForcedWhenTheServerSays() throws Exception {
        try {
            // A second value of 1 is expected to give an offer the user can dismiss; 2 below a
            // forced one.
            server.setVersion("2", 1);
            AlertDialog offer = restartAndCheckVersion();
            assertEquals("发现新的版本，立即更新？", shadowOf(offer).getTitle().toString());
            assertEquals("修复已知问题，提升使用体验", shadowOf(offer).getMessage().toString());
            assertTrue(shadowOf(offer).isCancelable());
            click(offer.getButton(AlertDialog.BUTTON_NEGATIVE));
            assertFalse(offer.isShowing());

            // Forgets the first dialog, so the second check cannot return it if no new dialog
            // appears.
            ShadowAlertDialog.reset();
            server.setVersion("2", 2);
            AlertDialog forced = restartAndCheckVersion();
            assertFalse(shadowOf(forced).isCancelable());
            // The forced dialog hides its cancel button and cannot be dismissed.
            assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
            click(forced.getButton(AlertDialog.BUTTON_POSITIVE));
            // Accepting starts a view intent for the APK link on the server.
            Intent download = next();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.url() + "apk/hualo.apk", download.getDataString());
        } finally {
            server.setVersion("1", 1);
        }
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        // With the server's default version nothing is offered and the service stops itself.
        assertNull(restartAndCheckVersion());
    }
}
