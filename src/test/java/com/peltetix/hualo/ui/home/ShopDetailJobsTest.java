/*
 * Drives the shop details screen end to end under Robolectric against the base class's test
 * server, then checks the intents, dialogs, toasts and server state each tap leaves behind. Every
 * test opens the screen through shop(), which waits until the shop name is on screen. Taps go
 * through click(), which runs one frame afterwards, and waits go through until(), which runs a
 * frame on each poll. WeChat requests are watched by swapping the screen's msgApi field for a
 * recording proxy, and WeChat's replies are fed straight into WXEntryActivity.onResp. Tests that
 * need a user call the base login() before opening the screen.
 */
package com.peltetix.hualo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.MapsInitializer;
import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.JsonObject;
import com.peltetix.hualo.JobTestBase;
import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.peltetix.hualo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** J15 to J19: a shop's details, photos, call, map, coupon, favourite, WeChat share. */
@Config(qualifiers = "w360dp-h2000dp")
public class ShopDetailJobsTest extends JobTestBase {

    /** The details screen as the shop lists open it. */
    private ShopDetailActivity shop(String shopId, String mtShopId, String name) throws Exception {
        storeGuide();
        Intent i = new Intent(context, ShopDetailActivity.class).putExtra("shopId", shopId).putExtra("mtShopId", mtShopId);
        // setup() takes the activity through create, start and resume, and the wait that follows
        // holds until the name appears, so callers always read a filled screen.
        ShopDetailActivity a = Robolectric.buildActivity(ShopDetailActivity.class, i).setup().get();
        until(() -> texts(a).contains(name));
        return a;
    }

    /** Waits with frames running, so windows lay out and the looper is not held by a layout barrier. */
    private void until(BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            // Each poll moves the main looper's clock on by 20 ms, which runs the posted and
            // delayed work due in that span before the condition is tested again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** A tap, then a frame: ButterKnife's debounce lets the next tap through only after that. */
    private static void click(View v) {
        v.performClick();
        // This runs whatever the listener posted, such as a dialog or a toast, before the caller
        // looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * This is a depth-first search that returns the first TextView, in tree order, whose whole
     * text equals the given string, or null when none does. A partial match such as "烘焙" against
     * "烘焙满减券" does not count.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each TextView's text in the newest dialog is followed by a newline, so two adjacent labels
     * can be matched together as "first\nsecond". A dialog must already have been shown, or
     * getLatestDialog() gives null here.
     */
    private static String dialogTexts() {
        StringBuilder sb = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * The walk is pre-order, so texts come out in layout order. Buttons and EditTexts are
     * TextViews, so their labels are collected too.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /**
     * It returns the receive button of the row that shows the coupon name. Only rows laid out as
     * children of the list are scanned, and if none matches it throws an AssertionError carrying
     * the coupon name.
     */
    private View couponRow(ShopDetailActivity a, String name) throws InterruptedException {
        ViewGroup list = a.findViewById(R.id.lv_coupon);
        until(() -> texts(a).contains(name));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), name) != null) {
                return list.getChildAt(i).findViewById(R.id.tv_voucher_receive);
            }
        }
        throw new AssertionError(name);
    }

    /** The real WeChat SDK object of the screen, with each request it is handed also kept in a list. */
    private static List<BaseReq> recordWeChat(ShopDetailActivity a) throws Exception {
        List<BaseReq> sent = new ArrayList<>();
        // This must run after shop(), once the screen holds its IWXAPI in msgApi.
        Field f = ShopDetailActivity.class.getDeclaredField("msgApi");
        f.setAccessible(true);
        IWXAPI real = (IWXAPI) f.get(a);
        // The proxy forwards every call to the real object. It records a sendReq argument before
        // forwarding it, so the list keeps the requests in sending order, and tests read them by
        // index.
        f.set(a, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
            }
            return m.invoke(real, args);
        }));
        return sent;
    }

    @Test
    public void j15_detailsPhotosAndCall() throws Exception {
        ShopDetailActivity a = shop("1", "0", "蜀香火锅");
        String shown = texts(a);
        for (String s : new String[]{"火锅/川菜", "人均消费96", "北京市东城区王府井大街88号", "营业时间:10:00-23:00",
                "蜀香火锅满减券", "满100减10元", "蜀香火锅大额券"}) {
            assertTrue(s, shown.contains(s));
        }
        AdapterView<?> photos = a.findViewById(R.id.lv_img_list);
        until(() -> photos.getChildCount() == 2);
        // Position 1 is the second of the two photos, so the viewer opened from this intent shows
        // "(2/2)".
        photos.performItemClick(photos.getChildAt(1), 1, 0);
        Intent pictures = shadowOf(a).getNextStartedActivity();
        assertEquals(Arrays.asList(server.url() + "img/shop1_1.png", server.url() + "img/shop1_2.png"),
                pictures.getStringArrayListExtra("img"));
        // The pager is built from the captured intent, so it sees the same image list and position
        // that the shop screen sent.
        ViewPagerActivity pager = Robolectric.buildActivity(ViewPagerActivity.class, pictures).setup().get();
        assertTrue(texts(pager).contains("(2/2)"));

        // Only ACTION_DIAL is expected, which opens the dialer with the number filled in and does
        // not place the call.
        click(a.findViewById(R.id.img_phone));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65123456", dial.getDataString());
    }

    @Test
    public void j16_mapAndRouteToTheShop() throws Exception {
        ShopDetailActivity a = shop("1", "0", "蜀香火锅");
        click(a.findViewById(R.id.tv_shop_address));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        // map tiles come from AMap's servers, which are not reachable here
        MapsInitializer.setNetworkEnable(false);
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, intent).setup();
        MapActivity map = controller.get();
        until(() -> texts(map).contains("北京市东城区王府井大街88号"));
        // the location service's part: a fix
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(39.92);
        fix.setLongitude(116.4);
        // Error code 0 marks the fix as good, and the screen then saves the latitude as the string
        // "39.92" under "lat".
        map.onLocationChanged(fix);
        assertEquals("39.92", SPUtils.get(context, "lat", ""));

        // Before these directories exist the screen treats both map apps as absent, which the
        // toast below confirms.
        File gaode = new File("/data/data/com.autonavi.minimap");
        File baidu = new File("/data/data/com.baidu.BaiduMap");
        click(map.findViewById(R.id.iv_position_icon_map));
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        click(chooser.findViewById(R.id.btn_gaode_navigation));
        assertEquals("没有安装高德地图客户端，请先下载该地图应用", ShadowToast.getTextOfLatestToast());
        // the map apps' part: installed, as the screen checks for them
        boolean madeGaode = gaode.mkdirs();
        // mkdirs gives false when a directory already exists, so the finally block deletes only
        // what this test created.
        boolean madeBaidu = baidu.mkdirs();
        try {
            click(map.findViewById(R.id.iv_position_icon_map));
            // The same chooser object is tapped again, so the icon must re-show that dialog.
            click(chooser.findViewById(R.id.btn_gaode_navigation));
            // The Gaode route carries the shop's own coordinates and address as its destination.
            assertEquals("androidamap://route?sourceApplication=imovie&dlat=39.9139&dlon=116.4107&dname=北京市东城区王府井大街88号&dev=0&style=0&t=0",
                    shadowOf(map).getNextStartedActivity().getDataString());
            click(map.findViewById(R.id.iv_position_icon_map));
            click(chooser.findViewById(R.id.btn_baidu_navigation));
            Intent route = shadowOf(map).getNextStartedActivity();
            assertEquals("com.baidu.BaiduMap", route.getPackage());
            // The origin 39.92,116.4 is the fix fed in above, so the location must arrive before
            // this tap.
            assertEquals("baidumap://map/direction?origin=name:我的位置|latlng:39.92,116.4&destination=39.9139,116.4107&mode=driving&sy=0&index=0&target=1",
                    route.getDataString());
        } finally {
            if (madeGaode) {
                gaode.delete();
            }
            if (madeBaidu) {
                baidu.delete();
            }
        }
        controller.pause().stop().destroy();
        // This wait ends only once destroy has stopped the location client.
        until(() -> !map.mLocationClient.isStarted());
    }

    @Test
    public void j17_claimACoupon() throws Exception {
        login("13900000000", "abc123");
        ShopDetailActivity a = shop("2", "0", "甜心烘焙");
        // login() must come first, because the claim is made for the logged-in user.
        click(couponRow(a, "烘焙满减券"));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogTexts().contains("领取成功\n您可以在花螺GO“我的—卡券”中查看"));
        // The row's button label changes to "已领取" only after the claim has been answered.
        until(() -> texts(a).contains("已领取"));
        // A second check goes to the server, to show that the claim was stored and not just drawn
        // on screen.
        JsonObject mine = call("GET", server.url() + "api/userCouponList?pageNum=1&pageSize=20&organType=2", null);
        assertTrue(mine.toString().contains("烘焙满减券"));
    }

    @Test
    public void j18_favouriteAndUnfavourite() throws Exception {
        login("13900000000", "abc123");
        ShopDetailActivity a = shop("2", "0", "甜心烘焙");
        CheckBox box = a.findViewById(R.id.cb_collect_shop);
        assertFalse(box.isChecked());
        // Checked state is compared only after the toast, because the box is expected to follow
        // the server's answer.
        click(box);
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(box.isChecked());
        String list = server.url() + "api/shopCollectList?pageNum=1&pageSize=20";
        assertTrue(call("GET", list, null).toString().contains("甜心烘焙"));
        click(box);
        until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(box.isChecked());
        // After unfavouriting, the server's list must no longer hold the shop.
        assertFalse(call("GET", list, null).toString().contains("甜心烘焙"));
    }

    @Test
    public void j19_shareToWeChatAndOpenTheMiniProgram() throws Exception {
        login("13800000000", "abc123");
        // Shop 4 comes with a non-zero mt shop id; the screen then shows the "持续更新中" placeholder
        // and hides the favourite box.
        ShopDetailActivity a = shop("4", "880001", "云裳美发");
        assertTrue(texts(a).contains("商家信息持续更新中~"));
        assertEquals(View.GONE, a.findViewById(R.id.cb_collect_shop).getVisibility());
        List<BaseReq> sent = recordWeChat(a);
        click(a.findViewById(R.id.tv_open_shop));
        assertTrue(dialogTexts().contains("微信好友"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_popup_session));
        // The share is the first request recorded, and the mini-program launch below is the
        // second.
        SendMessageToWX.Req share = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, share.scene);
        assertEquals("云裳美发", share.message.title);
        assertTrue(share.message.thumbData.length > 0);
        WXMiniProgramObject card = (WXMiniProgramObject) share.message.mediaObject;
        assertEquals("MINI_PROGRAM_ORIGINAL_ID", card.userName);
        assertEquals("https://mp.weixin.qq.com/s/EXAMPLE_ARTICLE_ID", card.webpageUrl);

        click(a.findViewById(R.id.tv_activation_shop));
        WXLaunchMiniProgram.Req launch = (WXLaunchMiniProgram.Req) sent.get(1);
        assertEquals("MINI_PROGRAM_ORIGINAL_ID", launch.userName);
        assertEquals(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, launch.miniprogramType);

        // WeChat's part: its answers come back to WXEntryActivity
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = 0;
        entry.onResp(shared);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // A fresh entry activity is built because the first one is already finishing after its
        // reply.
        WXEntryActivity back = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp opened = new WXLaunchMiniProgram.Resp();
        opened.extMsg = "ok";
        back.onResp(opened);
        assertTrue(back.isFinishing());
    }

    @Test
    public void errorPaths_loginFirstNoNumberCouponTwice() throws Exception {
        ShopDetailActivity a = shop("1", "0", "蜀香火锅");
        CheckBox box = a.findViewById(R.id.cb_collect_shop);
        // Without a login, both the favourite box and tv_check send the user to LoginActivity.
        for (int id : new int[]{R.id.cb_collect_shop, R.id.tv_check}) {
            click(a.findViewById(id));
            assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // The box stays unchecked, so the tap changed nothing before redirecting.
        assertFalse(box.isChecked());
        click(couponRow(a, "蜀香火锅大额券"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Shop 3 has no phone number and no coupons, so it shows the coupon placeholder and
        // refuses to dial.
        ShopDetailActivity ktv = shop("3", "0", "星光KTV");
        assertTrue(texts(ktv).contains("优惠信息持续更新中~"));
        click(ktv.findViewById(R.id.img_phone));
        assertEquals("暂不支持拨打电话", ShadowToast.getTextOfLatestToast());
        click(ktv.findViewById(R.id.tv_open_shop));
        assertEquals(LoginActivity.class.getName(), shadowOf(ktv).getNextStartedActivity().getComponent().getClassName());

        login("13800000000", "abc123");
        JsonObject body = new JsonObject();
        body.addProperty("couponCategoryId", "12");
        // The claim goes straight to the server before a fresh screen is opened, so the tap below
        // meets a coupon that is already claimed and must get the "您已领取过该券" toast.
        call("POST", server.url() + "api/userCouponReceive", body);
        ShopDetailActivity again = shop("1", "0", "蜀香火锅");
        click(couponRow(again, "蜀香火锅大额券"));
        until(() -> "您已领取过该券".equals(ShadowToast.getTextOfLatestToast()));
    }
}
