/*
 * Drives the app's start-up screens under Robolectric: the splash and guide launchers, the
 * location prompt and the city-switch dialog, the city picker and the home page, including how
 * they behave when calls fail. Each test starts real activities through `start`, which keeps their
 * controllers so `destroyActivities` can tear them down after the test or in the middle of one.
 * The screens and the tests share state through `SPUtils` preferences: tests seed them with
 * `pickCity` or `SPUtils.put` and read them back with `sp`. Location results are fed in directly
 * by calling `onLocationChanged` with fixes built by `fix`. Time moves forward only through
 * `frame`, `await` or an explicit looper idle, so each assertion follows a step that lets the
 * queued work run.
 */
package com.peltetix.hualo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.JobTestBase;
import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.boss.InvitH5Activity;
import com.peltetix.hualo.ui.guide.GuideActivity;
import com.peltetix.hualo.ui.home.ShopAllActivity;
import com.peltetix.hualo.ui.home.ShopDetailActivity;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.peltetix.hualo.ui.mine.city.activity.CityActivity;
import com.peltetix.hualo.ui.search.SearchShopActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** J1, J2, J3, J10: the launcher, the location prompt, the city picker and the home page. */
public class AppStartTest extends JobTestBase {

    /**
     * Every controller started by `start`, kept so teardown can reach activities the tests no
     * longer hold.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Activities of one test must not hear the next test's events. */
    @After
    public void destroyActivities() {
        for (ActivityController<?> c : started) {
            // `j2` calls `destroyActivities` partway through and the `@After` run then meets the
            // same controllers again, so already destroyed ones are skipped rather than driven
            // through `pause`, `stop` and `destroy` a second time.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // `setup` takes the activity through create, start, resume and making it visible, so the
        // returned activity already has its views.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        // Runs one frame so views are attached and laid out before the caller looks at them; the
        // returned text is ignored here.
        shown(c.get());
        return c.get();
    }

    private String sp(String key) {
        // The default "" means a key that was never stored reads as an empty string, which
        // `failuresShowTheirMessagesAndFallBack` relies on when it polls `isOpen` with `isEmpty`.
        return (String) SPUtils.get(context, key, "");
    }

    /** Runs a frame: views get attached and laid out, and a pending layout no longer holds back the answers. */
    private static void frame() {
        // Advances the main looper's clock by 20 ms and runs every task that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private String shown(Activity a) {
        frame();
        return texts(a);
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // Each time the condition is checked, a frame runs first, so posted callbacks and layouts
        // can change the answer between checks.
        waitFor(() -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    /** A tap, then a frame (ButterKnife takes one tap per looper turn). */
    private void click(View v) {
        v.performClick();
        frame();
    }

    private Intent next(Activity a) {
        // Unlike `peekNextStartedActivity`, this removes the intent it returns, so successive
        // calls yield successive starts, and a start that was already consumed is not returned
        // again.
        return shadowOf(a).getNextStartedActivity();
    }

    private MainActivity main(String shop) throws Exception {
        // The shop name only shows once the home data has loaded, so waiting for it gives later
        // assertions a filled page.
        MainActivity main = start(MainActivity.class, null);
        await(() -> texts(main).contains(shop));
        return main;
    }

    private String dialogTitle() {
        // Reads the title of whichever dialog was shown most recently, which is the location
        // prompt or the city-switch dialog in these tests.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_title_text)).getText().toString();
    }

    private void pickCity(String name, String adCode) {
        // Stored before `MainActivity` starts, so the home page loads with this city as the one
        // already chosen.
        SPUtils.put(context, "cityName", name);
        SPUtils.put(context, "adCode", adCode);
    }

    private AMapLocation fix(String city, String adCode) {
        AMapLocation l = new AMapLocation("lbs");
        // The tests treat error code 0 as a fix that succeeded; `j2` sets 12 on a copy to get a
        // failed one.
        l.setErrorCode(0);
        l.setLatitude(31.23);
        l.setLongitude(121.47);
        l.setCity(city);
        l.setAdCode(adCode);
        return l;
    }

    /** Tapping 设置 on the prompt, coming back from the settings and granting the permission. */
    private void allowLocation(MainActivity main) {
        // The OK button of the location prompt is expected to open the system location settings,
        // whose intent is checked next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_btn));
        Intent settings = next(main);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // The permission is granted before the result is delivered, so the activity sees it as
        // soon as it handles the return from the settings screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Delivers the settings intent back to the activity as a cancelled result, which stands
        // for the user pressing back.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void j1SplashStoresGuideOpensGuideOnceThenMainWithTabs() throws Exception {
        // A device file modified at any point from two seconds before the test began counts as
        // written by this run.
        long since = System.currentTimeMillis() - 2000;
        SplashActivity splash = start(SplashActivity.class, null);
        // `peek` leaves the intent in place, so `next` on the following line can still consume and
        // check it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(GuideActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash is expected to store each endpoint as the server base URL plus its path, for
        // example `server.url()` + "api/indexPageInfo".
        assertEquals(server.url() + "api/indexPageInfo", sp("indexPageInfo"));
        assertEquals(server.url() + "api/bindDeviceToken", sp("bindDeviceToken"));
        assertEquals(server.url() + "h5/h5MakeMoney", sp("h5MakeMoney"));

        GuideActivity guide = start(GuideActivity.class, null);
        ((ViewPager) guide.findViewById(R.id.vp)).setCurrentItem(3, false);
        // Up to 100 idles of 100 ms each, so at most 10 s of looper time, ending as soon as the
        // guide records a started activity.
        for (int f = 0; f < 100 && shadowOf(guide).peekNextStartedActivity() == null; f++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(MainActivity.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A second splash launch is expected to skip the guide and go straight to `MainActivity`.
        SplashActivity again = start(SplashActivity.class, null);
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());

        MainActivity main = main("蜀香火锅");
        File device = new File("/storage/emulated/0/hualo/hualo.txt");
        // Either an equipment code starting with "EQ" has been stored, or the device file has been
        // written since `since`.
        await(() -> sp("equipmentCode").startsWith("EQ") || device.lastModified() >= since);
        BottomNavigationView tabs = main.findViewById(R.id.navigation);
        // Without a login the boss tab opens `LoginActivity`, and the selection stays on the home
        // tab, as the next two assertions check.
        click(main.findViewById(R.id.navigation_boss));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals(R.id.navigation_home, tabs.getSelectedItemId());
        assertTrue(main.findViewById(R.id.lv_home).isShown());
        click(main.findViewById(R.id.navigation_mine));
        shown(main);
        assertFalse(main.findViewById(R.id.lv_home).isShown());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mineFragment").isVisible());
        // Posting "login" on the default bus is expected to bring the main screen back to the home
        // tab.
        EventBus.getDefault().post("login");
        shown(main);
        assertEquals(R.id.navigation_home, tabs.getSelectedItemId());
        assertTrue(main.findViewById(R.id.lv_home).isShown());
        click(main.findViewById(R.id.navigation_mine));
        click(main.findViewById(R.id.navigation_home));
        shown(main);
        assertTrue(main.findViewById(R.id.lv_home).isShown());
    }

    @Test
    public void j2LocationFixSetsTheCityAndSwitchDialogSwitchesIt() throws Exception {
        storeGuide();
        // Without a stored city the home page is expected to show the shop "外滩漫居酒店", and the
        // location prompt to be the latest dialog.
        MainActivity main = main("外滩漫居酒店");
        assertEquals("请打开您的定位，便于精准推荐商户", dialogTitle());
        allowLocation(main);
        // The fix carries the district code "310101", and the assertions below expect "310000" to
        // be stored as both the location code and the chosen code.
        main.onLocationChanged(fix("上海市", "310101"));
        await(() -> sp("isOpen").equals("true"));
        assertEquals("上海市", sp("locationCityName"));
        assertEquals("310000", sp("locationCityCode"));
        assertEquals("上海市", sp("cityName"));
        assertEquals("310000", sp("adCode"));
        assertEquals("31.23", sp("lat"));
        await(() -> !texts(main).contains("蜀香火锅"));
        assertTrue(texts(main).contains("外滩漫居酒店"));
        // Tears down the first main screen before the second part, so only `next` reacts to the
        // city-switch dialog.
        destroyActivities();

        pickCity("北京市", "110000");
        MainActivity next = main("蜀香火锅");
        // With "北京市" chosen and "上海市" saved from the earlier fix, the new main screen is expected
        // to offer switching to the located city.
        assertEquals("定位到您在上海市", dialogTitle());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("是否切换至该城市", ((TextView) d.findViewById(R.id.common_dialog_content_text)).getText().toString());
        click(d.findViewById(R.id.common_dialog_ok_btn));
        assertEquals("上海市", sp("cityName"));
        assertEquals("310000", sp("adCode"));
        await(() -> !texts(next).contains("蜀香火锅"));
        assertTrue(texts(next).contains("外滩漫居酒店"));
        assertEquals("上海市", ((TextView) next.findViewById(R.id.tv_dingwei_home)).getText().toString());

        // a fix the server refuses, or no fix at all, keeps the chosen city's code
        next.onLocationChanged(fix("某市", "999999"));
        // A code the server refuses turns `isOpen` to "false" while the chosen city's code stays
        // as it was.
        await(() -> sp("isOpen").equals("false"));
        assertEquals("310000", sp("adCode"));
        AMapLocation none = fix("上海市", "310101");
        // A nonzero error code makes this a failed fix; the chosen name and code are expected to
        // stay unchanged.
        none.setErrorCode(12);
        next.onLocationChanged(none);
        assertEquals("310000", sp("adCode"));
        assertEquals("上海市", sp("cityName"));
    }

    @Test
    public void j3CityListSearchIndexAndPickReloadsHome() throws Exception {
        storeGuide();
        pickCity("北京市", "110000");
        MainActivity main = main("蜀香火锅");
        click(main.findViewById(R.id.tv_dingwei_home));
        Intent open = next(main);
        assertEquals(CityActivity.class.getName(), open.getComponent().getClassName());
        CityActivity city = start(CityActivity.class, open);
        ListView list = city.findViewById(R.id.phone_listview);
        // Waits for the city list to fill to 9 rows, which includes letter rows such as "B" and
        // "G".
        await(() -> list.getCount() == 9);
        GridView hot = city.findViewById(R.id.city_gv);
        assertEquals(2, hot.getCount());
        String all = shown(city);
        assertTrue(all, all.contains("定位城市\n\n热门城市\n北京市\n上海市\nB\n北京市\nG\n广州市\n"));
        // Before the index is touched, the "S" section is not expected among the rendered rows.
        assertFalse(all.contains("S\n上海市"));

        View index = city.findViewById(R.id.phone_LetterIndexView);
        // The index bar is split into 26 equal bands, one per letter, and 18.5/26 of its height is
        // the middle of the 19th band: with a height of 260 px this gives y = 185. The 19th letter
        // is "S", which the next assertions expect to be shown and scrolled to.
        float y = index.getHeight() * 18.5f / 26;
        index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView letter = city.findViewById(R.id.phone_txt_center);
        assertEquals("S", letter.getText().toString());
        assertTrue(letter.isShown());
        assertTrue(shown(city).contains("H\n杭州市\nS\n上海市\n"));
        index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, y, 0));
        // Lifting the finger is expected to hide the big centre letter again.
        assertFalse(letter.isShown());
        // Row 0 is not expected to pick a city, since the activity stays open afterwards.
        list.performItemClick(null, 0, 0);
        assertFalse(city.isFinishing());

        ((EditText) city.findViewById(R.id.edit_search)).setText("sh");
        // Filtering on "sh" is expected to leave two rows and no header.
        assertEquals(2, list.getCount());
        assertEquals(0, list.getHeaderViewsCount());
        assertTrue(shown(city).contains("S\n上海市\n"));
        // Row 1 of the filtered list is the "上海市" entry; picking it finishes the picker and stores
        // the city's name, code and id.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(city.isFinishing());
        assertEquals("上海市", sp("cityName"));
        assertEquals("310000", sp("adCode"));
        assertEquals("10", sp("cityId"));
        // The main screen started before the picker is expected to reload for the new city on its
        // own.
        await(() -> !texts(main).contains("蜀香火锅"));
        assertTrue(texts(main).contains("外滩漫居酒店"));
        assertEquals("上海市", ((TextView) main.findViewById(R.id.tv_dingwei_home)).getText().toString());
    }

    @Test
    public void j10HomeShowsCityDataRefreshesAndOpensItsScreens() throws Exception {
        storeGuide();
        pickCity("北京市", "110000");
        MainActivity main = main("蜀香火锅");
        String all = texts(main);
        assertTrue(all, all.startsWith("北京市\n搜索商家\n新用户注册即送5个花螺币\n美食\n休闲娱乐\n丽人\n酒店\n推荐商家\n全部\n蜀香火锅"));
        assertTrue(all.contains("甜心烘焙") && all.contains("星光KTV") && all.contains("云裳美发"));
        // With no position stored, neither the Shanghai shop nor any distance in km is expected to
        // appear.
        assertFalse(all.contains("外滩漫居酒店") || all.contains("km"));
        Banner banner = main.findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());

        // Storing a position before the pull-to-refresh makes the reloaded list show distances,
        // which the await below waits for.
        SPUtils.put(context, "lat", "39.91");
        SPUtils.put(context, "lon", "116.40");
        SmartRefreshLayout refresh = main.findViewById(R.id.srfl_flush_data);
        refresh.autoRefresh();
        await(() -> texts(main).contains("km"));
        assertFalse(refresh.isRefreshing());

        ((GridView) main.findViewById(R.id.mgv_home)).performItemClick(null, 0, 0);
        Intent i = next(main);
        assertEquals(ShopAllActivity.class.getName(), i.getComponent().getClassName());
        // The first category cell is expected to open the shop list with category id "1", type "1"
        // and the category's own name.
        assertEquals("1", i.getStringExtra("categoryId"));
        assertEquals("1", i.getStringExtra("type"));
        assertEquals("美食", i.getStringExtra("shopName"));
        click(main.findViewById(R.id.tv_all_home));
        i = next(main);
        // The "all" link is expected to open the same shop list with category id "0" and the title
        // "全部商家".
        assertEquals("0", i.getStringExtra("categoryId"));
        assertEquals("全部商家", i.getStringExtra("shopName"));
        ListView shops = main.findViewById(R.id.lv_home);
        shops.performItemClick(null, 0, 0);
        i = next(main);
        assertEquals(ShopDetailActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("shopId").matches("\\d+"));
        click(main.findViewById(R.id.line_search_home));
        i = next(main);
        assertEquals(SearchShopActivity.class.getName(), i.getComponent().getClassName());
        // The search page is expected to receive all 4 home shops as a serializable list.
        assertEquals(4, ((List<?>) i.getSerializableExtra("shopList")).size());
        click(main.findViewById(R.id.img_home_anim));
        i = next(main);
        assertEquals(InvitH5Activity.class.getName(), i.getComponent().getClassName());
        assertEquals(server.url() + "h5/h5MakeMoney", i.getStringExtra("targetUrl"));
        // The first banner page, tapped without a login, is expected to open `LoginActivity`.
        click(pager.getChildAt(0));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        click(main.findViewById(R.id.img_home_exit));
        // The close button is expected to set the promotion layout to `GONE`.
        assertEquals(View.GONE, main.findViewById(R.id.relat_anim).getVisibility());
    }

    @Test
    public void failuresShowTheirMessagesAndFallBack() throws Exception {
        // Points the `hualo.server` property at port 1 on the local host, where no server listens;
        // the splash is then expected to show "网络异常" and start nothing. The property is set back
        // at the end of this block.
        System.setProperty("hualo.server", "http://127.0.0.1:1/");
        SplashActivity splash = start(SplashActivity.class, null);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertNull(next(splash));
        System.setProperty("hualo.server", server.url());

        storeGuide();
        CityActivity city = start(CityActivity.class, null);
        ShadowActivity.PermissionsRequest ask = shadowOf(city).getLastRequestedPermission();
        // Answers the picker's permission request with a denial, which is expected to produce the
        // prompt toast and a retry label on the location row.
        city.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请打开您的定位，便于精准推荐商户", ShadowToast.getTextOfLatestToast());
        assertEquals("定位失败，点击重试", ((TextView) city.findViewById(R.id.item_dingwei_name)).getText().toString());

        MainActivity main = main("外滩漫居酒店");
        allowLocation(main);
        // the served AMap gets no fix here and reports its failure after its own timeout
        for (int s = 0; s < 60 && sp("isOpen").isEmpty(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
        }
        assertEquals("false", sp("isOpen"));
        // After the failure the chosen city is expected to fall back to "北京市" with code "110000"
        // and its stored latitude.
        assertEquals("110000", sp("adCode"));
        assertEquals("北京市", sp("cityName"));
        assertEquals("39.915117", sp("lat"));

        main.onLocationChanged(fix("乌鲁木齐市", "650102"));
        await(() -> "该城市暂未开通".equals(ShadowToast.getTextOfLatestToast()));
        // A fix in a city that is not open is expected to show the "该城市暂未开通" toast, with the
        // stored location code left at "110000".
        assertEquals("110000", sp("locationCityCode"));

        pickCity("上海市", "310000");
        // Clearing `isOpen` makes the next await wait for a value written by this fix, not the
        // "false" left over from the earlier failure.
        SPUtils.put(context, "isOpen", "");
        city.onLocationChanged(fix("乌鲁木齐市", "650102"));
        await(() -> "false".equals(sp("isOpen")));
        assertEquals("上海市", sp("cityName"));
        assertEquals("310000", sp("adCode"));

        // the home page can't load: the search still opens
        destroyActivities();
        // Points the stored home endpoint at the closed port so the new main screen cannot load
        // its data.
        SPUtils.put(context, "indexPageInfo", "http://127.0.0.1:1/api/indexPageInfo");
        MainActivity offline = start(MainActivity.class, null);
        // Waits until a toast other than "该城市暂未开通" becomes the latest one, which shows the offline
        // main screen has reported its own failure.
        await(() -> !"该城市暂未开通".equals(ShadowToast.getTextOfLatestToast()));
        click(offline.findViewById(R.id.line_search_home));
        assertEquals(SearchShopActivity.class.getName(), next(offline).getComponent().getClassName());
    }
}
