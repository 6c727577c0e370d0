/*
 * Drives the scan, checkout, payment and recharge jobs under Robolectric against the test server.
 * Tests create users, bills and recharges through direct API calls, then open activities with the
 * intents the app would send. They also play the camera, the permission dialog and the WeChat app
 * by feeding in frames, permission results and pay answers. Every activity made with open is
 * recorded and destroyed after each test. frames waits by moving the looper one frame per poll
 * while giving background requests real time, and started picks out the intent a screen launches.
 * Online payments are marked paid on the server with markPaid before the pay answer is delivered.
 */
package com.peltetix.hualo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.peltetix.hualo.JobTestBase;
import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.MainActivity;
import com.peltetix.hualo.ui.login.ForgetPassActivity;
import com.peltetix.hualo.ui.mine.BlanceRechargeActivity;
import com.peltetix.hualo.ui.mine.CodeActivity;
import com.peltetix.hualo.ui.mine.RechargeActivity;
import com.peltetix.hualo.ui.mine.SettingLoginPswActivity;
import com.peltetix.hualo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class PayJobsTest extends JobTestBase {

    /**
     * Controllers of every screen opened through open, in opening order, so closeScreens can take
     * each one through pause, stop and destroy after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent is passed on to Robolectric, which then supplies its own.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** As waitFor, but moves the clock a frame at a time, so a pending layout pass lets answers through. */
    private static void frames(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 15 s of wall time. Each poll advances the main looper 16 ms, about one
        // frame, then sleeps 20 ms of real time so network threads can deliver answers.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("condition not met in time");
    }

    /**
     * A tap as a user makes it, after ButterKnife's debounce has passed (its re-enable is posted behind the
     * frames that the screens' endless animations keep asking for), then one frame.
     */
    private static void click(View v) {
        // The flag is reset by reflection before every tap, so an earlier tap's debounce never
        // swallows this one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Waits for the activity to start a screen of the given class and returns its intent. */
    private static Intent started(Activity from, Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so intents for other classes met
        // while waiting are dropped. Intents without a component are skipped.
        frames(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    /** A new user logged in with an SMS code: balance 0, 5 coins, the platform coupon, no pay password. */
    private void newUser() throws Exception {
        // A mobile unused so far gets an SMS code from the server, and the code the server
        // recorded is used to log in with loginType 2. The token goes into shared preferences, so
        // the app's requests run as this user.
        String mobile = freshMobile();
        JsonObject b = new JsonObject();
        b.addProperty("mobile", mobile);
        call("POST", server.url() + "api/sendVerifyCode", b);
        b.addProperty("verifyCode", server.lastCode(mobile));
        b.addProperty("loginType", "2");
        SPUtils.put(context, "token", call("POST", server.url() + "api/login", b).getAsJsonObject("data").get("token").getAsString());
    }

    /** The bill ShopCheckActivity makes, as PayThirdActivity receives it. */
    private Intent bill(String shopId, String amount) throws Exception {
        // couponId and the coin amount are both zero, so payAmount equals totalAmount. The three
        // fields in the answer become the extras PayThirdActivity reads.
        JsonObject b = new JsonObject();
        b.addProperty("shopId", shopId);
        b.addProperty("totalAmount", amount);
        b.addProperty("payAmount", amount);
        b.addProperty("couponId", "0");
        b.addProperty("hualoCoinPayAmount", "0");
        b.addProperty("payType", "2");
        JsonObject d = call("POST", server.url() + "api/billAdd", b).getAsJsonObject("data");
        return new Intent(context, PayThirdActivity.class).putExtra("payAmount", d.get("payAmount").getAsString())
                .putExtra("billId", d.get("billId").getAsString()).putExtra("walletBalance", d.get("walletBalance").getAsString());
    }

    private String balance() throws Exception {
        return call("GET", server.url() + "api/userWalletDetail", null).getAsJsonObject("data").get("balance").getAsString();
    }

    /** The camera's part: a preview frame (NV21, grey chroma) showing the QR code of the text. */
    private static byte[] frame(String text, int w, int h) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h);
        // For 480×320 the frame has 153600 luma bytes and 76800 chroma bytes, 230400 in all. Every
        // byte starts at 128, which leaves the chroma neutral. Each luma byte is then set to 0 for
        // a dark module and 255 for a light one.
        byte[] yuv = new byte[w * h * 3 / 2];
        Arrays.fill(yuv, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                yuv[y * w + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        return yuv;
    }

    /** The WeChat app's part: the pay answer it sends to WXPayEntryActivity. */
    private Intent weChatPayAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        // toBundle writes errCode and the other response fields into the extras. The _mmessage
        // extras add the sending package, the SDK version and a checksum built from them.
        resp.toBundle(b);
        String content = "weixin://pay";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(context, WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    /** Waits for a popup window of the activity to show the list with this id. */
    private static ListView popupList(Activity activity, int id) throws InterruptedException {
        ListView[] list = new ListView[1];
        frames(() -> {
            // Popups are separate windows, so every root view the window manager holds is
            // searched. A shown match is kept; if several match, the last one wins.
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
                View found = v.findViewById(id);
                if (found != null && found.isShown()) {
                    list[0] = (ListView) found;
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    /** The title of the latest dialog, "" if none shows. */
    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Reads the title view only when a dialog exists and is showing.
        return d == null || !d.isShowing() ? "" : ((TextView) d.findViewById(R.id.common_dialog_title_text)).getText().toString();
    }

    /** The system's part: the user's answer to the camera permission dialog the activity opened. */
    private static void answerPermission(Activity activity, int result) {
        Intent ask;
        do {
            // Consumes started intents until it finds the permission request, discarding any
            // others met on the way.
            ask = shadowOf(activity).getNextStartedActivity();
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(ask.getAction()));
        assertEquals(Manifest.permission.CAMERA, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // The answer goes back through the activity result path, with the names and results extras
        // in the form that the platform's Activity reads to call onRequestPermissionsResult.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    /** Taps the digits on CodeActivity's keypad. */
    private static void typeCode(Activity code, String digits) {
        ViewGroup keys = code.findViewById(R.id.password_input);
        // For each digit, every key in the keypad's rows whose text is that digit gets tapped.
        // Every row child is cast to TextView.
        for (char d : digits.toCharArray()) {
            for (int r = 0; r < keys.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) keys.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    if (((TextView) row.getChildAt(k)).getText().toString().equals(String.valueOf(d))) {
                        click(row.getChildAt(k));
                    }
                }
            }
        }
    }

    @Test
    public void j20ScanShopCodeOpensCheckout() throws Exception {
        storeGuide();
        login("13800000000", "abc123");
        MainActivity main = open(MainActivity.class, null);
        // The scan icon must start CaptureActivity for a result.
        click(main.findViewById(R.id.img_sao_home));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        CaptureActivity capture = open(CaptureActivity.class, scan.intent);
        // decode is given the generated frame in place of a camera preview. A code the app accepts
        // sets RESULT_OK and finishes the screen.
        capture.decode(frame("T://vm=1&pay=1&no=7Q2W", 480, 320), 480, 320);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertTrue(capture.isFinishing());

        // The capture result is handed back to MainActivity, which must then open checkout for
        // shop 1, 蜀香火锅.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        Intent check = started(main, ShopCheckActivity.class);
        assertEquals("蜀香火锅", check.getStringExtra("shopName"));
        assertEquals("1", check.getStringExtra("shopId"));
    }

    @Test
    public void j21CheckoutWithCouponAndCoinsMakesTheBill() throws Exception {
        storeGuide();
        newUser();
        ShopCheckActivity check = open(ShopCheckActivity.class, new Intent().putExtra("shopName", "蜀香火锅").putExtra("shopId", "1"));
        TextView surplus = check.findViewById(R.id.tv_oto_surplus);
        // The surplus label fills in once the coin and coupon answer has arrived, so the amount is
        // entered only after that.
        frames(() -> surplus.getText().toString().startsWith("花螺币剩余"));
        ((EditText) check.findViewById(R.id.ed_price_all)).setText("100");

        click(check.findViewById(R.id.line_red_envelopes));
        ListView coupons = popupList(check, R.id.lv_coupon);
        // The row is clicked with a fresh view from the adapter, since the popup list's children
        // may not be laid out yet.
        coupons.performItemClick(coupons.getAdapter().getView(0, null, coupons), 0, 0);
        assertEquals("-¥3.00", ((TextView) check.findViewById(R.id.tv_red_price)).getText().toString());

        click(check.findViewById(R.id.line_oto));
        // Worked: 100 minus the 3.00 coupon minus all 5 coins leaves 92.00 to pay. The new user
        // has an empty wallet, so walletBalance is 0.00.
        assertEquals("5.00", ((TextView) check.findViewById(R.id.tv_oto_num)).getText().toString());
        assertEquals("¥ 92.00", ((TextView) check.findViewById(R.id.tv_pay_price)).getText().toString());

        click(check.findViewById(R.id.tv_check));
        Intent pay = started(check, PayThirdActivity.class);
        assertEquals("92.00", pay.getStringExtra("payAmount"));
        assertEquals("0.00", pay.getStringExtra("walletBalance"));
        assertFalse(pay.getStringExtra("billId").isEmpty());
    }

    @Test
    public void coinsCoverWhatTheCouponLeavesAndAnEditDropsThem() throws Exception {
        storeGuide();
        login("13700000000", "abc123");
        ShopCheckActivity check = open(ShopCheckActivity.class, new Intent().putExtra("shopName", "蜀香火锅").putExtra("shopId", "1"));
        TextView surplus = check.findViewById(R.id.tv_oto_surplus);
        frames(() -> surplus.getText().toString().startsWith("花螺币剩余"));
        EditText amount = check.findViewById(R.id.ed_price_all);
        amount.setText("25");
        click(check.findViewById(R.id.line_oto));
        // Coins are turned on at 25, then the amount is edited to 20. With the coupon the price
        // reads ¥17.00, which is 20 − 3 with no coin part, so the edit turned coins off.
        amount.setText("20");
        click(check.findViewById(R.id.line_red_envelopes));
        ListView coupons = popupList(check, R.id.lv_coupon);
        coupons.performItemClick(coupons.getAdapter().getView(0, null, coupons), 0, 0);
        assertEquals("¥17.00", ((TextView) check.findViewById(R.id.tv_pay_price)).getText().toString());

        // Tapping the coin row again makes coins cover all 17.00 that is left, so the price is ¥
        // 0.00 and the bill reaches PayThirdActivity with payAmount 0.00. The expected texts are
        // matched exactly, including the space after ¥ that appears only while coins are used.
        click(check.findViewById(R.id.line_oto));
        assertEquals("17.00", ((TextView) check.findViewById(R.id.tv_oto_num)).getText().toString());
        assertEquals("¥ 0.00", ((TextView) check.findViewById(R.id.tv_pay_price)).getText().toString());
        click(check.findViewById(R.id.tv_check));
        assertEquals("0.00", started(check, PayThirdActivity.class).getStringExtra("payAmount"));
    }

    @Test
    public void j22WalletPaysTheBillWithThePayPassword() throws Exception {
        storeGuide();
        login("13800000000", "abc123");
        // The balance is read from the server before paying, so the check below can require
        // exactly 10 to be taken.
        double before = Double.parseDouble(balance());
        PayThirdActivity pay = open(PayThirdActivity.class, bill("2", "10"));
        click(pay.findViewById(R.id.tv_pay));
        CodeActivity code = open(CodeActivity.class, started(pay, CodeActivity.class));
        assertEquals("10.00", ((TextView) code.findViewById(R.id.tv_show_pay_total_amount)).getText().toString());
        // The six digits are tapped as the pay password. Success must follow without any dialog,
        // showing 10.00.
        typeCode(code, "147258");

        PaySuccessActivity success = open(PaySuccessActivity.class, started(code, PaySuccessActivity.class));
        assertEquals("10.00", ((TextView) success.findViewById(R.id.tv_pay_num)).getText().toString());
        assertEquals(before - 10, Double.parseDouble(balance()), 0.001);
        // The back-home button must start MainActivity.
        click(success.findViewById(R.id.btn_backHome));
        started(success, MainActivity.class);
    }

    @Test
    public void j22WeChatPaysTheBill() throws Exception {
        storeGuide();
        newUser();
        PayThirdActivity pay = open(PayThirdActivity.class, bill("1", "30"));
        // WeChat is already chosen when the screen opens.
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_collect_wechat)).isChecked());
        click(pay.findViewById(R.id.tv_pay));
        // onlinePayId is a static field PayThirdActivity fills once the server has created the
        // online order. The test marks that order paid before delivering the WeChat answer, and
        // the entry screen then opens success with 30.00.
        frames(() -> !PayThirdActivity.onlinePayId.isEmpty());

        assertTrue(server.markPaid(PayThirdActivity.onlinePayId));
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, weChatPayAnswer(BaseResp.ErrCode.ERR_OK));
        PaySuccessActivity success = open(PaySuccessActivity.class, started(entry, PaySuccessActivity.class));
        assertEquals("30.00", ((TextView) success.findViewById(R.id.tv_pay_num)).getText().toString());
    }

    @Test
    public void j30BuyTheGoldTierThroughWeChat() throws Exception {
        storeGuide();
        newUser();
        BlanceRechargeActivity channel = open(BlanceRechargeActivity.class, null);
        click(channel.findViewById(R.id.line_wechat));
        RechargeActivity recharge = open(RechargeActivity.class, shadowOf(channel).getNextStartedActivity());
        assertEquals("微信充值", ((TextView) recharge.findViewById(R.id.title_tv)).getText().toString());
        ListView tiers = recharge.findViewById(R.id.lv_recharge);
        frames(() -> texts(recharge).contains("充值1000元普通会员升级黄金会员"));
        // The first tier's row puts 1000 into the amount field.
        tiers.performItemClick(tiers.getChildAt(0), 0, 0);
        assertEquals("1000", ((EditText) recharge.findViewById(R.id.ed_price)).getText().toString());

        click(recharge.findViewById(R.id.btn_recharge));
        // The recharge order id is read from RechargeActivity's static field, then marked paid
        // before the WeChat answer is delivered.
        frames(() -> !RechargeActivity.onlinePayIdRecharge.isEmpty());
        assertTrue(server.markPaid(RechargeActivity.onlinePayIdRecharge));
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, weChatPayAnswer(BaseResp.ErrCode.ERR_OK));
        PaySuccessActivity success = open(PaySuccessActivity.class, started(entry, PaySuccessActivity.class));
        assertEquals("1000", ((TextView) success.findViewById(R.id.tv_pay_num)).getText().toString());
        // After the paid recharge the wallet holds 1000.00 and memberIndex reports member level 2.
        assertEquals("1000.00", balance());
        assertEquals(2, call("GET", server.url() + "api/memberIndex", null).getAsJsonObject("data").get("memberLevel").getAsInt());
    }

    // ---------------------------------------------------------------- error paths the jobs rest on

    @Test
    public void scanAsksForTheCameraFirst() throws Exception {
        // CAMERA is removed from the package's requested permissions, which sets up the state
        // where the scan tap must ask for it.
        PackageInfo app = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        app.requestedPermissions = Arrays.stream(app.requestedPermissions)
                .filter(p -> !p.equals(Manifest.permission.CAMERA)).toArray(String[]::new);
        storeGuide();
        login("13800000000", "abc123");
        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.img_sao_home));
        // Denying gives the add_permissions toast. The second tap is answered granted after the
        // application is given CAMERA, and then CaptureActivity starts.
        answerPermission(main, PackageManager.PERMISSION_DENIED);
        assertEquals(context.getString(R.string.add_permissions), ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.img_sao_home));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerPermission(main, PackageManager.PERMISSION_GRANTED);
        started(main, CaptureActivity.class);
    }

    @Test
    public void scanOfAForeignCodeIsRefused() throws Exception {
        storeGuide();
        login("13800000000", "abc123");
        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.img_sao_home));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        CaptureActivity capture = open(CaptureActivity.class, scan.intent);
        // A blank frame holds no code, so the screen keeps scanning and does not finish.
        capture.decode(new byte[480 * 320 * 3 / 2], 480, 320);
        assertFalse(capture.isFinishing());
        // A code holding a web address is decoded and returned, but MainActivity refuses it with a
        // toast instead of opening checkout.
        capture.decode(frame("https://example.com/shop/1", 480, 320), 480, 320);
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        assertEquals("暂不支持此二维码的识别", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkoutRefusesMissingAmountAndUnusableCoupon() throws Exception {
        storeGuide();
        newUser();
        ShopCheckActivity check = open(ShopCheckActivity.class, new Intent().putExtra("shopName", "甜心烘焙").putExtra("shopId", "2"));
        TextView surplus = check.findViewById(R.id.tv_oto_surplus);
        frames(() -> surplus.getText().toString().startsWith("花螺币剩余"));
        // With no amount, the pay button and the coin row each refuse with their own toast.
        click(check.findViewById(R.id.tv_check));
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast());
        click(check.findViewById(R.id.line_oto));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        ((EditText) check.findViewById(R.id.ed_price_all)).setText("10");
        // With 10 entered, the new user's first coupon does not qualify: a toast shows and the
        // coupon price stays empty.
        click(check.findViewById(R.id.line_red_envelopes));
        ListView coupons = popupList(check, R.id.lv_coupon);
        coupons.performItemClick(coupons.getAdapter().getView(0, null, coupons), 0, 0);
        assertEquals("该券不符合使用条件。", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) check.findViewById(R.id.tv_red_price)).getText().toString());
    }

    @Test
    public void coinRowDoesNothingWhenTheCouponAnswerFailed() throws Exception {
        storeGuide();
        newUser();
        String url = (String) SPUtils.get(context, "billCoinCoupon", "");
        // billCoinCoupon points at a failing local address only while the checkout screen loads.
        // It is restored once the failure toast has shown.
        SPUtils.put(context, "billCoinCoupon", "http://127.0.0.1:1/x");
        ShopCheckActivity check = open(ShopCheckActivity.class, new Intent().putExtra("shopName", "甜心烘焙")
                .putExtra("shopId", "2").putExtra("totalPayAmount", "10"));
        frames(() -> ShadowToast.getLatestToast() != null);
        SPUtils.put(context, "billCoinCoupon", url);
        click(check.findViewById(R.id.line_oto));
        // With no coin answer, tapping the coin row leaves its box unchecked.
        assertFalse(((CheckBox) check.findViewById(R.id.cb_collect_oto)).isChecked());
    }

    @Test
    public void walletPasswordAnswers80002And80001() throws Exception {
        storeGuide();
        login("13800000000", "abc123");
        PayThirdActivity pay = open(PayThirdActivity.class, bill("2", "10"));
        click(pay.findViewById(R.id.tv_pay));
        CodeActivity code = open(CodeActivity.class, started(pay, CodeActivity.class));
        typeCode(code, "111111");
        // A wrong password brings up the 支付密码不正确 dialog. Its OK button must lead to
        // ForgetPassActivity with type modifyPay.
        frames(() -> dialogTitle().equals("支付密码不正确"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_btn));
        assertEquals("modifyPay", started(code, ForgetPassActivity.class).getStringExtra("type"));

        // A second, new user gets 50 in the wallet through a recharge marked paid on the server.
        // That user then pays a bill of 20 without having set a pay password.
        newUser();
        JsonObject top = new JsonObject();
        top.addProperty("rechargeAmount", "50");
        top.addProperty("payCategoryId", "32");
        assertTrue(server.markPaid(call("POST", server.url() + "api/walletRecharge", top).getAsJsonObject("data").get("onlinePayId").getAsString()));
        pay = open(PayThirdActivity.class, bill("1", "20"));
        click(pay.findViewById(R.id.tv_pay));
        code = open(CodeActivity.class, started(pay, CodeActivity.class));
        typeCode(code, "123456");
        frames(() -> dialogTitle().equals("您尚未设置支付密码，为了您的账号安全，请设置支付密码"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_btn));
        assertEquals("pay", started(code, SettingLoginPswActivity.class).getStringExtra("type"));
        // The balance is still 50.00, so nothing was charged for the refused payment.
        assertEquals("50.00", balance());
    }

    @Test
    public void unpaidAnswersShowFailure() throws Exception {
        storeGuide();
        newUser();
        PayThirdActivity pay = open(PayThirdActivity.class, bill("1", "30"));
        // Alipay is chosen in place of WeChat, and the pay attempt must end in the 支付失败 toast.
        click(pay.findViewById(R.id.cb_collect_alipay));
        click(pay.findViewById(R.id.tv_pay));
        frames(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // A user-cancel answer shows the retry toast and closes the entry screen.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, weChatPayAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        RechargeActivity recharge = open(RechargeActivity.class, new Intent().putExtra("type", "alipay"));
        // The amount is entered only after the quota text has loaded.
        frames(() -> ((TextView) recharge.findViewById(R.id.tv_quota)).getText().length() > 0);
        EditText amount = recharge.findViewById(R.id.ed_price);
        amount.setText("5");
        // Below 10, the hint shows and the recharge button stops being clickable.
        assertEquals("充值金额必须大于等于10元", ((TextView) recharge.findViewById(R.id.tv_recharge_tishi)).getText().toString());
        assertFalse(recharge.findViewById(R.id.btn_recharge).isClickable());
        amount.setText("50");
        // Clearing the earlier 支付失败 toast makes the wait below see only a new one.
        ShadowToast.reset();
        click(recharge.findViewById(R.id.btn_recharge));
        frames(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was paid, so the wallet stays at 0.00.
        assertEquals("0.00", balance());
    }

    @Test
    public void screensNothingStartsOpen() throws Exception {
        PayAcitivity confirm = open(PayAcitivity.class, new Intent().putExtra("payAmount", "12.00")
                .putExtra("billId", "B1").putExtra("walletBalance", "500.00"));
        // The trailing newlines make these checks match whole text fields, not parts of longer
        // ones.
        assertTrue(texts(confirm).contains("确定支付\n"));
        assertTrue(texts(confirm).contains("12.00\n"));
        click(confirm.findViewById(R.id.tv_pay));
        // The pay button must carry billId on to PayThirdActivity.
        Intent pay = started(confirm, PayThirdActivity.class);
        assertEquals("B1", pay.getStringExtra("billId"));

        ShopCheckExplainActivity explain = open(ShopCheckExplainActivity.class, null);
        assertEquals("说明", ((TextView) explain.findViewById(R.id.title_tv)).getText().toString());
        // The back arrow must finish the explanation screen.
        click(explain.findViewById(R.id.back_tv));
        assertTrue(explain.isFinishing());
    }
}
