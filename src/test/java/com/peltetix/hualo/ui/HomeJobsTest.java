/*
 * Drives the home page's jobs end to end under Robolectric. Each test seeds shared preferences,
 * builds MainActivity or a list screen and taps views, then builds the next activity from the
 * intent each tap started. Waiting goes through until, which advances the main looper one frame
 * per poll. texts flattens a screen's visible text so assertions can look for shop names and
 * messages. The tall screen qualifier on the class lets more list rows be laid out as real
 * children, and clickItem and texts can only see rows that exist. Load-more failures are made by
 * pointing the stored shop list endpoint at a failing address and restoring it afterwards.
 */
package com.peltetix.hualo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.imovielibrary.bean.login.Login;
import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.example.imovielibrary.utils.SaveObjectUtils;
import com.peltetix.hualo.JobTestBase;
import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.boss.InvitH5Activity;
import com.peltetix.hualo.ui.home.ScreenAcitivity;
import com.peltetix.hualo.ui.home.ShopAllActivity;
import com.peltetix.hualo.ui.home.ShopDetailActivity;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.peltetix.hualo.ui.search.SearchShopActivity;
import com.peltetix.hualo.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs started from the home page: J11 links, J12 H5 pages, J13 category shops, J14 search. */
@Config(qualifiers = "w360dp-h2000dp")
public class HomeJobsTest extends JobTestBase {

    /** MainActivity with the home page of Beijing loaded. */
    private ActivityController<MainActivity> home() throws Exception {
        // These are written before buildActivity, so they are already stored when setup runs the
        // activity's create and resume.
        storeGuide();
        SPUtils.put(context, "isOpen", "true");
        SPUtils.put(context, "cityName", "北京市");
        SPUtils.put(context, "adCode", "110000");
        SPUtils.put(context, "locationCityCode", "110000");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The banner's first child is taken as its pager. Once that pager has children, the banner
        // pages are loaded and bound, which is how home() knows the page is ready.
        ViewGroup pager = (ViewGroup) ((ViewGroup) c.get().findViewById(R.id.banner)).getChildAt(0);
        until(() -> pager.getChildCount() > 0);
        return c;
    }

    /** Waits with frames running, so windows lay out and the looper is not held by a layout barrier. */
    private void until(BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            // Each poll moves the main looper clock 20 ms, running posted work and frame callbacks
            // due in that span, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** A tap, then a frame: ButterKnife's debounce lets the next tap through only after that. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static <T> T open(Class<T> screen, Intent intent) {
        // Fails with both class names when the tap started a different screen, before the
        // unchecked cast could hide it. The raw Class lets buildActivity serve any T.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity((Class) screen, intent).setup().get();
    }

    private void clickBanner(MainActivity main, int position) throws InterruptedException {
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Without smooth scrolling the pager jumps straight to the page. until(() -> true) then
        // lets one frame pass so the pager scrolls and lays out.
        pager.setCurrentItem(position, false);
        until(() -> true);
        // A pager also keeps neighbour pages as children. Only the child whose left edge equals
        // scrollX is on screen, so only that one is tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
            }
        }
    }

    private static void clickItem(AdapterView<?> list, String text) {
        // Rows are matched on all their visible text. The position adds getFirstVisiblePosition
        // because child indexes count only laid-out rows: child 2 with the first visible row at 5
        // is position 7.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first walk that appends the text of each visible TextView, EditText and Button
     * included, followed by a newline. A view that is not visible hides its whole subtree. The
     * newline lets callers match a whole field, as in "12.00\n".
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText()).append('\n');
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    sb.append(texts(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }

    private static void search(EditText field, String keyword) {
        field.setText(keyword);
        // onEditorAction with the search action runs the field's editor listener, just as the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void j11_bannerOpensItsShop() throws Exception {
        login("13800000000", "abc123");
        MainActivity main = home().get();
        // The first banner page must open the shop detail screen, which shows 蜀香火锅 once its data
        // arrives.
        clickBanner(main, 0);
        ShopDetailActivity shop = open(ShopDetailActivity.class, shadowOf(main).getNextStartedActivity());
        until(() -> texts(shop).contains("蜀香火锅"));
    }

    @Test
    public void j12_h5PageFromTheGuideShowsItsTitleAndLinksHome() throws Exception {
        MainActivity main = home().get();
        // The animated guide image must open the H5 screen with targetUrl set to the URL stored
        // under h5MakeMoney.
        click(main.findViewById(R.id.img_home_anim));
        Intent next = shadowOf(main).getNextStartedActivity();
        String url = (String) SPUtils.get(context, "h5MakeMoney", "");
        assertEquals(url, next.getStringExtra("targetUrl"));
        InvitH5Activity h5 = open(InvitH5Activity.class, next);
        WebView web = h5.findViewById(R.id.message_webview);
        ShadowWebView shadow = shadowOf(web);
        // ShadowWebView only records the URL it was asked to load; nothing is fetched or rendered.
        assertEquals(url, shadow.getLastLoadedUrl());
        // the page engine's part: fetch the page and hand its title over
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The page is read as UTF-8 and its title is taken with a regex. The dot does not match
        // line ends, so the title must sit on one line.
        Matcher m = Pattern.compile("<title>(.*)</title>").matcher(page);
        assertTrue(m.find());
        shadow.getWebChromeClient().onReceivedTitle(web, m.group(1));
        assertTrue(texts(h5).contains("赚钱攻略"));
        // The page bridge is looked up by its script name "android". toActivity is called by
        // reflection with skipType=0, and that call must start MainActivity.
        Object bridge = shadow.getJavascriptInterface("android");
        bridge.getClass().getMethod("toActivity", String.class).invoke(bridge, "skipType=0");
        assertEquals(MainActivity.class.getName(), shadowOf(h5).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j13_categoryShopsFilterBySubCategory() throws Exception {
        MainActivity main = home().get();
        // The food tile in the home grid opens the shop list, which must show both food shops
        // before the filter is used.
        clickItem(main.findViewById(R.id.mgv_home), "美食");
        ShopAllActivity all = open(ShopAllActivity.class, shadowOf(main).getNextStartedActivity());
        until(() -> texts(all).contains("甜心烘焙") && texts(all).contains("蜀香火锅"));
        // right_tv opens the filter screen. Picking 甜点 and confirming finishes that screen, and
        // the list then drops 蜀香火锅 but keeps 甜心烘焙.
        click(all.findViewById(R.id.right_tv));
        ScreenAcitivity screen = open(ScreenAcitivity.class, shadowOf(all).getNextStartedActivity());
        until(() -> texts(screen).contains("甜点"));
        assertTrue(texts(screen).contains("美食分类") && texts(screen).contains("全部"));
        clickText(screen.findViewById(R.id.tag_flow_food), "甜点");
        click(screen.findViewById(R.id.tv_ture));
        assertTrue(screen.isFinishing());
        until(() -> !texts(all).contains("蜀香火锅"));
        assertTrue(texts(all).contains("甜心烘焙"));
    }

    @Test
    public void j14_keywordSearchKeepsItsHistory() throws Exception {
        MainActivity main = home().get();
        click(main.findViewById(R.id.line_search_home));
        Intent next = shadowOf(main).getNextStartedActivity();
        // Kept as a controller so it can be destroyed. The stored history is read only after
        // destroy, so the keyword must have been saved by then.
        ActivityController<SearchShopActivity> c = Robolectric.buildActivity(SearchShopActivity.class, next).setup();
        SearchShopActivity s = c.get();
        until(() -> texts(s).contains("推荐商家") && texts(s).contains("星光KTV"));
        search(s.findViewById(R.id.et_input_search), "KTV");
        // A search answer replaces the recommended section, so 推荐商家 going away marks the answer as
        // shown.
        until(() -> texts(s).contains("星光KTV") && !texts(s).contains("推荐商家"));
        assertFalse(texts(s).contains("蜀香火锅"));
        c.pause().stop().destroy();
        List<?> history = new SaveObjectUtils(context, "searchHistoryList").getObject("searchHistoryList", List.class);
        assertEquals("KTV", history.get(0));

        // Opened again with the same intent, the history flow must list KTV first. Tapping it
        // reruns the search, and the result row starts the shop with shopId "3".
        SearchShopActivity again = Robolectric.buildActivity(SearchShopActivity.class, next).setup().get();
        ViewGroup flow = again.findViewById(R.id.flow_search);
        until(() -> texts(again).contains("历史搜索"));
        assertEquals("KTV", ((TextView) flow.getChildAt(0)).getText().toString());
        click(flow.getChildAt(0));
        until(() -> texts(again).contains("星光KTV") && !texts(again).contains("推荐商家"));
        clickItem(again.findViewById(R.id.lv_search_result_shop), "星光KTV");
        assertEquals("3", shadowOf(again).getNextStartedActivity().getStringExtra("shopId"));
    }

    @Test
    public void errorPaths_bannerLoginFirstShopListEmptyKeywordNoMatch() throws Exception {
        // An empty token means logged out, so the second banner page sends the user to login
        // instead of its page.
        SPUtils.put(context, "token", "");
        ActivityController<MainActivity> c = home();
        MainActivity main = c.get();
        clickBanner(main, 1);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login("13800000000", "abc123");
        // Pause and resume come between the login and the second tap. After that, the same banner
        // page opens the H5 screen.
        c.pause().resume();
        clickBanner(main, 1);
        Intent h5 = shadowOf(main).getNextStartedActivity();
        assertEquals(InvitH5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(SPUtils.get(context, "h5MakeMoney", ""), h5.getStringExtra("targetUrl"));

        click(main.findViewById(R.id.tv_all_home));
        ShopAllActivity all = open(ShopAllActivity.class, shadowOf(main).getNextStartedActivity());
        until(() -> texts(all).contains("星光KTV"));
        // An empty keyword is refused with a toast. A keyword with no match shows the not-found
        // text and removes the shops.
        search(all.findViewById(R.id.edit_search), "");
        assertEquals("请先输入关键字，再进行搜索！", ShadowToast.getTextOfLatestToast());
        search(all.findViewById(R.id.edit_search), "没有这家");
        until(() -> texts(all).contains("您输入的信息不存在，请修改后重试"));
        assertFalse(texts(all).contains("星光KTV"));
        SmartRefreshLayout refresh = all.findViewById(R.id.srfl_flush_data);
        // One load-more that succeeds, then one that fails. pageNum is expected at 2 after both.
        pullUp(refresh);
        until(() -> !refresh.isLoading());
        failedLoadmore(refresh);
        assertEquals(2, (int) ReflectionHelpers.getField(all, "pageNum"));
    }

    @Test
    public void errorPaths_searchEmptyKeywordNoMatchClearHistory() throws Exception {
        MainActivity main = home().get();
        click(main.findViewById(R.id.line_search_home));
        SearchShopActivity s = open(SearchShopActivity.class, shadowOf(main).getNextStartedActivity());
        search(s.findViewById(R.id.et_input_search), "");
        assertEquals("请先输入关键字，再进行搜索！", ShadowToast.getTextOfLatestToast());
        search(s.findViewById(R.id.et_input_search), "蜀香");
        // Either outcome is accepted here: the history header showing or the recommended section
        // gone.
        until(() -> texts(s).contains("历史搜索") || !texts(s).contains("推荐商家"));
        search(s.findViewById(R.id.et_input_search), "没有这家");
        // A keyword with no match brings the recommended shops back.
        until(() -> texts(s).contains("推荐商家"));
        SmartRefreshLayout refresh = s.findViewById(R.id.srfl_flush_data);
        pullUp(refresh);
        until(() -> !refresh.isLoading());
        failedLoadmore(refresh);
        assertEquals(2, (int) ReflectionHelpers.getField(s, "pageNum"));
        ((EditText) s.findViewById(R.id.et_input_search)).setText("");
        until(() -> texts(s).contains("历史搜索"));
        // The clear icon opens a confirm dialog. Tapping its 删除 text must remove the history
        // section.
        click(s.findViewById(R.id.iv_clear_history));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除吗？"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        until(() -> !texts(s).contains("历史搜索"));
    }

    @Test
    public void shopListKeepsItsFilterWhenALoginIsAnnounced() throws Exception {
        storeGuide();
        SPUtils.put(context, "adCode", "110000");
        // Opened directly with the food category's extras, without going through the home page.
        Intent intent = new Intent(context, ShopAllActivity.class).putExtra("categoryId", "1").putExtra("type", "1")
                .putExtra("shopName", "美食");
        ShopAllActivity all = Robolectric.buildActivity(ShopAllActivity.class, intent).setup().get();
        until(() -> texts(all).contains("甜心烘焙") && texts(all).contains("蜀香火锅"));
        // a WeChat login from the details screen announces the token as WXEntryActivity does
        Login login = new Gson().fromJson(call("POST", server.url() + "api/login", credentials()).get("data"), Login.class);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // loginsuccess is given the Login that the server returned for the same credentials.
        entry.loginsuccess(login);
        SmartRefreshLayout refresh = all.findViewById(R.id.srfl_flush_data);
        // A refresh after that login must still load the food shops, not the empty-state text
        // 商家持续更新中.
        refresh.autoRefresh();
        until(() -> !refresh.isRefreshing());
        assertFalse(texts(all).contains("商家持续更新中"));
        assertTrue(texts(all).contains("甜心烘焙") && texts(all).contains("蜀香火锅"));
    }

    @Test
    public void filterPicksStayWithTheirCategory() throws Exception {
        storeGuide();
        // Food is parent category 1. 川菜 is picked there, then the screen is destroyed.
        Intent food = new Intent(context, ScreenAcitivity.class).putExtra("type", "1").putExtra("parentCategoryId", "1");
        ActivityController<ScreenAcitivity> c = Robolectric.buildActivity(ScreenAcitivity.class, food).setup();
        until(() -> texts(c.get()).contains("川菜"));
        clickText(c.get().findViewById(R.id.tag_flow_food), "川菜");
        c.pause().stop().destroy();
        Intent leisure = new Intent(context, ScreenAcitivity.class).putExtra("type", "1").putExtra("parentCategoryId", "2");
        ActivityController<ScreenAcitivity> other = Robolectric.buildActivity(ScreenAcitivity.class, leisure).setup();
        until(() -> texts(other.get()).contains("电影院"));
        // The screen for parent 2 must have only its first tag selected, so a pick made under one
        // category is not carried into another.
        assertEquals(Collections.singleton(0), ((TagFlowLayout) other.get().findViewById(R.id.tag_flow_food)).getSelectedList());
        other.pause().stop().destroy();
    }

    /** A load-more whose request fails, as when the network is down. */
    private void failedLoadmore(SmartRefreshLayout refresh) throws InterruptedException {
        // The stored endpoint is swapped for a local address where the request fails. It is
        // restored only after the failed load ends, so later requests work again.
        String url = (String) SPUtils.get(context, "shopList", "");
        SPUtils.put(context, "shopList", "http://127.0.0.1:1/x");
        pullUp(refresh);
        until(() -> !refresh.isLoading());
        SPUtils.put(context, "shopList", url);
    }

    private static JsonObject credentials() {
        // Body for a password login, loginType 1, with the same account the other tests log in
        // with.
        JsonObject body = new JsonObject();
        body.addProperty("mobile", "13800000000");
        body.addProperty("password", "abc123");
        body.addProperty("loginType", "1");
        return body;
    }

    private static void clickText(View v, String text) {
        // Taps every TextView whose whole text equals the given one, not just the first. The tree
        // is walked depth-first, and hidden views are not skipped.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            click(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickText(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }
}
