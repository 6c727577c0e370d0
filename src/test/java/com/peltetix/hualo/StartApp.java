/*
 * launch follows every intent the current screen starts, builds it from its component name, pages
 * any ViewPager forward and destroys screens that finished, until MainActivity's home list has
 * rows. The two launches each start from the launcher intent; between them the location prompt is
 * answered and the first run's controller is torn down.
 */
package com.peltetix.hualo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command (not part of the test run): with the stand-in server up, launches the activity that the
 * manifest names as launcher, lets it run to the main screen and prints the screens passed and the texts shown;
 * then answers the location prompt as a user would and starts the app a second time.
 */
public class StartApp extends JobTestBase {

    @Test
    public void start() throws Exception {
        ActivityController<? extends Activity> first = launch(1);
        MainActivity main = (MainActivity) first.get();
        // Taps OK on the dialog the main screen shows first; the activity this starts is read and
        // answered below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_btn));
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The permission is granted before the settings result comes back, so the app finds
        // location allowed on return.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // At most 60 rounds of one simulated second plus 200 ms of real time, ending early once
        // "isOpen" has a value.
        for (int s = 0; s < 60 && SPUtils.get(context, "isOpen", "").equals(""); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
        }
        System.out.println("location prompt answered (设置, allowed): city " + SPUtils.get(context, "cityName", "")
                + " " + SPUtils.get(context, "adCode", "") + ", location on: " + SPUtils.get(context, "isOpen", ""));
        // The first run is torn down before the second launch so only one main screen is alive.
        first.pause().stop().destroy();
        launch(2).pause().stop().destroy();
    }

    private ActivityController<? extends Activity> launch(int n) throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> c = build(intent);
        StringBuilder path = new StringBuilder(c.get().getClass().getSimpleName());
        // A real-time limit of 60 seconds; the loop throws with the current screen if MainActivity
        // never has a home list with rows.
        long end = System.currentTimeMillis() + 60000;
        while (!(c.get() instanceof MainActivity && ((ListView) c.get().findViewById(R.id.lv_home)).getCount() > 0)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("stuck at " + c.get());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A pager with this id is moved one page per round, so a screen that waits for its
            // last page gets there.
            ViewPager pages = c.get().findViewById(R.id.vp);
            if (pages != null) {
                pages.setCurrentItem(pages.getCurrentItem() + 1);
            }
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            if (next != null) {
                // Only a finished screen is torn down; one that starts another and stays open is
                // left alive.
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                }
                c = build(next);
                path.append(" -> ").append(c.get().getClass().getSimpleName());
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("== start " + n + ": " + path);
        System.out.println("screen: " + c.get().getClass().getName());
        System.out.print(texts(c.get()));
        // Any dialog still showing over the final screen has its texts printed too.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder sb = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), sb);
            System.out.print("dialog:\n" + sb);
        }
        return c;
    }

    private static ActivityController<? extends Activity> build(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded by the name in the intent's component, so any screen the
        // app starts can be built.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void collect(View v, StringBuilder sb) {
        // Depth-first walk that keeps only TextViews currently shown, one text per line.
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
