/*
 * Robolectric tests of the boss tab and the screens it opens: member index, income details with
 * filters, consumption, ranking, apprentices, invite codes, WeChat sharing and the barmaster
 * pages. The fixture creates a master and a disciple once per class, in static fields, the
 * disciple invited with the master's code and paying one 200 bill at shop 2, and the tests check
 * the figures that follow from this. Before every test the ButterKnife click flag is re-enabled,
 * storeGuide runs and the token is emptied, so each test starts logged out. await moves the
 * main-looper clock on each check so posted answers get shown.
 */
package com.peltetix.hualo.boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.peltetix.hualo.JobTestBase;
import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.MainActivity;
import com.peltetix.hualo.ui.boss.ApprenticeActivity;
import com.peltetix.hualo.ui.boss.BarmasterActivity;
import com.peltetix.hualo.ui.home.ShopAllActivity;
import com.peltetix.hualo.ui.boss.BindActivity;
import com.peltetix.hualo.ui.boss.ConsumeActivity;
import com.peltetix.hualo.ui.boss.InvitActivity;
import com.peltetix.hualo.ui.boss.InvitH5Activity;
import com.peltetix.hualo.ui.boss.MoneyDetailActivity;
import com.peltetix.hualo.ui.boss.ProfitAllActivity;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.peltetix.hualo.ui.mine.RechargeActivity;
import com.peltetix.hualo.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class BossJobsTest extends JobTestBase {

    /** A master, and a disciple registered with the master's invite code who paid 200 at a shop. */
    private static String master, disciple;

    private JsonObject post(String key, Object... kv) throws Exception {
        JsonObject b = new JsonObject();
        // Arguments alternate key and value, and every value is turned into a string:
        // post("billAdd", "shopId", 2) sends {"shopId":"2"}; an odd count throws on the last key.
        for (int i = 0; i < kv.length; i += 2) b.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return call("POST", server.url() + "api/" + key, b);
    }

    private JsonObject get(String key) throws Exception {
        // Returns only the data object of a GET answer.
        return call("GET", server.url() + "api/" + key, null).getAsJsonObject("data");
    }

    private String register(String inviteCode) throws Exception {
        String mobile = freshMobile();
        post("sendVerifyCode", "mobile", mobile);
        // Every registered user gets the password abc123, which the logins below rely on.
        post("registerUser", "mobile", mobile, "password", "abc123", "verifyCode", server.lastCode(mobile), "inviteCode", inviteCode);
        return mobile;
    }

    @Before
    public void fixture() throws Exception {
        // a ButterKnife click left without its frame by an earlier test would swallow the first click here
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The flag is static, so it is set on null rather than on an instance.
        enabled.set(null, true);
        storeGuide();
        // The static guard makes the master, disciple and bill setup run once for the class; later
        // tests reuse them.
        if (master != null) return;
        master = register("");
        login(master, "abc123");
        // The invite code is read while logged in as master, then used to register the disciple.
        disciple = register(get("inviteApprentice").get("inviteCode").getAsString());
        login(disciple, "abc123");
        String billId = post("billAdd", "shopId", 2, "totalAmount", "200").getAsJsonObject("data").get("billId").getAsString();
        // The bill is paid online as the disciple and marked paid on the server; markPaid must
        // report success.
        assertTrue(server.markPaid(post("billPayOnline", "billId", billId, "payCategoryId", "32").getAsJsonObject("data").get("onlinePayId").getAsString()));
        // Emptying the token leaves every test to log in for itself.
        SPUtils.put(context, "token", "");
    }

    /** waitFor that also moves the clock, so frames run and lift the layout barrier that holds posted answers. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            // Each round moves the clock 20 ms before the check, so answers posted on the main
            // looper are shown in time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** MainActivity with the boss tab selected by a logged-in user, after the member index arrived. */
    private MainActivity bossTab(String mobile) throws Exception {
        login(mobile, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_boss);
        // This text shows only after the member index answer has arrived.
        await(() -> texts(main).contains("已成功邀请"));
        return main;
    }

    /** A click, then the frame that lets the next ButterKnife click through. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Clicks the view and builds the activity it started. */
    private <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from.findViewById(id));
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails early if the tap opened another screen; the intent is removed from the queue.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A pull up at the end of the list, which asks for the next page; then waits for its answer. */
    private void loadMore(Activity screen) throws InterruptedException {
        SmartRefreshLayout layout = screen.findViewById(R.id.srfl_flush_data);
        // Scrolls the list to its end, so the pull that follows counts as a pull up for the next
        // page.
        layout.getChildAt(0).scrollTo(0, Integer.MAX_VALUE);
        pullUp(layout);
        // The pull must have started a load; the wait then ends on success or failure alike.
        assertTrue(layout.isLoading());
        await(() -> !layout.isLoading());
    }

    private static View withText(View root, String text) {
        // Depth-first; returns the first TextView whose text matches exactly, or null if none
        // does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    private static String qr(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Reads the bitmap's pixels and decodes them with ZXing's QRCodeReader; an image without a
        // readable code throws.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void j23_bossTabShowsMemberIndex() throws Exception {
        MainActivity main = bossTab(master);
        String t = texts(main);
        assertTrue(t, t.contains("您的当前身份为：普通会员"));
        // The figures come from the fixture: one disciple invited and one 200 payment.
        assertEquals("10.00", ((TextView) main.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(t, t.contains("已成功邀请1人"));
        assertTrue(t, t.contains("我的徒弟徒孙(1)"));
        ListView rank = main.findViewById(R.id.lv_boss);
        // The ranking shows three rows until img_boss_all expands it.
        assertEquals(3, rank.getAdapter().getCount());
        click(main.findViewById(R.id.img_boss_all));
        assertTrue(rank.getAdapter().getCount() > 3);
        click(main.findViewById(R.id.img_diamonds));
        assertTrue(texts(main).contains("钻石会员\n"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_update).getVisibility());
        click(main.findViewById(R.id.tv_update));
        // The upgrade button starts a screen with type "wechat"; only the extra is checked here.
        assertEquals("wechat", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        // another user, logged in meanwhile, sees their own figures when the tab shows again
        BottomNavigationView tabs = main.findViewById(R.id.navigation);
        tabs.setSelectedItemId(R.id.navigation_home);
        login(disciple, "abc123");
        // Selecting the tab again reloads the index for whoever is logged in now, the disciple
        // with no invites.
        tabs.setSelectedItemId(R.id.navigation_boss);
        await(() -> texts(main).contains("已成功邀请0人"));
    }

    @Test
    public void j24_incomeDetailsWithFilters() throws Exception {
        MoneyDetailActivity money = open(bossTab(master), R.id.tv_money, MoneyDetailActivity.class);
        await(() -> texts(money).contains("徒弟消费收益"));
        assertEquals("10.00", ((TextView) money.findViewById(R.id.tv_money)).getText().toString());
        ListView list = money.findViewById(R.id.lv_detail_money);
        click(money.findViewById(R.id.right_tv));
        // right_tv opens the filter as a PopupWindow, taken from the application's shadow.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        click(withText(filter.getContentView(), "近一周"));
        // The one-week filter closes the popup and leaves the fixture's single record.
        await(() -> !filter.isShowing() && list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, money.findViewById(R.id.line_not_net).getVisibility());
        click(money.findViewById(R.id.right_tv));
        click(withText(filter.getContentView(), "矿长分成"));
        // A second filter chosen and confirmed gives no records: the empty view shows, the total
        // is 0.00 and the filter button stays visible.
        click(filter.getContentView().findViewById(R.id.tv_complement_features_condition));
        await(() -> money.findViewById(R.id.line_not_net).getVisibility() == View.VISIBLE);
        assertTrue(texts(money).contains("还没有收益哦～"));
        assertEquals("0.00", ((TextView) money.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, money.findViewById(R.id.right_tv).getVisibility());
    }

    @Test
    public void j25_consumptionRecords() throws Exception {
        ConsumeActivity consume = open(bossTab(disciple), R.id.line_consume, ConsumeActivity.class);
        await(() -> texts(consume).contains("甜心烘焙"));
        // The disciple sees the fixture's bill: the shop and 200.00.
        assertTrue(texts(consume).contains("200.00"));
    }

    @Test
    public void j26_incomeRanking() throws Exception {
        ProfitAllActivity profit = open(bossTab(master), R.id.line_profit_all, ProfitAllActivity.class);
        // The expected name is the default prefix plus the mobile's last four digits, from
        // substring(7) of the 11-digit number.
        String name = "花螺用户" + master.substring(7);
        await(() -> texts(profit).contains(name));
        String t = texts(profit);
        // After the name the text must read rank 1 and 10.00, each on its own line.
        assertTrue(t, t.contains("收益总排行榜") && t.substring(t.indexOf(name)).startsWith(name + "\n1\n10.00"));
    }

    @Test
    public void j27_myApprentices() throws Exception {
        login(disciple, "abc123");
        // The disciple's user ID is read while logged in as the disciple, before bossTab logs in
        // the master.
        String id = "ID:" + get("userCenter").get("userID").getAsString();
        ApprenticeActivity apprentice = open(bossTab(master), R.id.line_apprentice, ApprenticeActivity.class);
        await(() -> texts(apprentice).contains(id));
        String t = texts(apprentice);
        assertTrue(t, t.contains("我的徒弟") && t.contains("消费1次") && t.contains("贡献10.00元"));
    }

    @Test
    public void j28_inviteCopyAndShareToWeChat() throws Exception {
        MainActivity main = bossTab(master);
        click(main.findViewById(R.id.line_bind));
        // The controller is kept so the screen can be destroyed at the end of the test.
        ActivityController<BindActivity> screen = Robolectric.buildActivity(BindActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        BindActivity bind = screen.get();
        await(() -> texts(bind).contains("我的邀请码"));
        String code = get("inviteApprentice").get("inviteCode").getAsString();
        assertTrue(texts(bind).contains("我的邀请码" + code));
        click(bind.findViewById(R.id.tv_code_invit_code));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(code, ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        click(bind.findViewById(R.id.tv_h5InviteUrl));
        // The default "x" is returned only when no "h5Invite" value is stored, so a missing value
        // fails the check.
        assertEquals(SPUtils.get(context, "h5Invite", "x"), shadowOf(bind).getNextStartedActivity().getStringExtra("targetUrl"));

        // WeChat is installed (its part played here); requests handed to the real SDK are recorded
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("0123")};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(context.getPackageManager()).installPackage(wechat);
        Field api = BindActivity.class.getDeclaredField("msgApi");
        api.setAccessible(true);
        IWXAPI real = (IWXAPI) api.get(bind);
        List<BaseReq> sent = new ArrayList<>();
        // The proxy records every sendReq and forwards each call to the original API object, so
        // the SDK still does its work.
        api.set(bind, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) a[0]);
            return m.invoke(real, a);
        }));
        click(bind.findViewById(R.id.tv_share_invit));
        // The share sheet is a dialog that may appear later; the wait ends once it holds the
        // session option.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.layout_popup_session) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.layout_popup_session));
        // Exactly one request is sent, to a chat session, carrying a non-empty image and
        // thumbnail.
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
        assertTrue(req.message.thumbData.length > 0);

        // WeChat answers through WXEntryActivity.onResp; the share is reported to the server
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        // errCode 0 is a successful share, which the app reports to the server.
        entry.onResp(resp);
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(entry.isFinishing());
        // The coin log on the server must hold an entry for the share.
        assertTrue(get("userHualoCoinDetail").get("integralLogList").toString().contains("分享赚钱"));
        // leaving the screen forgets the share, so a later share elsewhere is not reported as this one
        screen.pause().stop().destroy();
    }

    @Test
    public void j29_bindToMasterWithInviteCode() throws Exception {
        String boss = register("");
        login(boss, "abc123");
        String code = get("inviteApprentice").get("inviteCode").getAsString();
        // A second new user, with no master yet, is logged in to enter the boss's code.
        login(register(""), "abc123");
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        // Waits for both the write-invite button and the user's own code, so the screen has its
        // data before the tap.
        await(() -> bind.findViewById(R.id.tv_write_invit).getVisibility() == View.VISIBLE && texts(bind).contains("我的邀请码"));
        click(bind.findViewById(R.id.tv_write_invit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.example.commondialoglibrary.R.id.common_dialog_edit_text)).setText(code);
        click(dialog.findViewById(com.example.commondialoglibrary.R.id.common_dialog_ok_btn));
        // The write-invite button hides once the code is accepted.
        await(() -> bind.findViewById(R.id.tv_write_invit).getVisibility() == View.GONE);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        login(boss, "abc123");
        // The boss's disciple list now holds exactly the user just bound.
        assertEquals(1, call("GET", server.url() + "api/memberDiscipleList?pageNum=1&pageSize=20", null).getAsJsonArray("data").size());
    }

    @Test
    public void j31_barmasterEarnings() throws Exception {
        login("13800000000", "abc123");
        Intent intent = new Intent(context, InvitH5Activity.class);
        intent.putExtra("targetUrl", server.url() + "h5/h5Aggrement");
        // With type "recharge" the page shows a details button that opens the barmaster screen.
        intent.putExtra("type", "recharge");
        InvitH5Activity h5 = Robolectric.buildActivity(InvitH5Activity.class, intent).setup().get();
        assertEquals("详情", ((TextView) h5.findViewById(R.id.right_tv)).getText().toString());
        BarmasterActivity barmaster = open(h5, R.id.right_tv, BarmasterActivity.class);
        await(() -> texts(barmaster).contains("蜀香火锅"));
        String t = texts(barmaster);
        assertTrue(t, t.contains("商家详情") && t.contains("星光KTV") && t.contains("有效") && t.contains("无效"));
        // The barmaster count shown is expected to be 2 for this account.
        assertEquals("2", ((TextView) barmaster.findViewById(R.id.tv_barmaster)).getText().toString());
    }

    @Test
    public void failedLoadsLeaveNoGapAndNoCrash() throws Exception {
        // copying the invite code before it has loaded does nothing
        login(master, "abc123");
        // The invite address is pointed where no answer can come, so the load fails with the
        // network toast.
        SPUtils.put(context, "inviteApprentice", "http://127.0.0.1:1/x");
        ActivityController<BindActivity> screen = Robolectric.buildActivity(BindActivity.class).setup();
        await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        click(screen.get().findViewById(R.id.tv_code_invit_code));
        // The toast is unchanged, so copying before the code loaded showed nothing new.
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();

        // a failed load-more is asked for again: 21 records, the 21st shows after the retry
        String boss = register("");
        login(boss, "abc123");
        String buyer = register(get("inviteApprentice").get("inviteCode").getAsString());
        login(buyer, "abc123");
        // 21 paid bills, one more than the 20 that the first page shows.
        for (int i = 0; i < 21; i++) {
            String billId = post("billAdd", "shopId", 2, "totalAmount", "200").getAsJsonObject("data").get("billId").getAsString();
            assertTrue(server.markPaid(post("billPayOnline", "billId", billId, "payCategoryId", "32").getAsJsonObject("data").get("onlinePayId").getAsString()));
        }
        ConsumeActivity consume = Robolectric.buildActivity(ConsumeActivity.class).setup().get();
        ListView consumes = consume.findViewById(R.id.lv_consume);
        await(() -> consumes.getAdapter().getCount() == 20);
        // The next-page address is broken so the first load-more fails; storeGuide is called again
        // before the retry, which then brings the 21st record.
        SPUtils.put(context, "memberConsumeList", "http://127.0.0.1:1/x");
        loadMore(consume);
        storeGuide();
        loadMore(consume);
        assertEquals(21, consumes.getAdapter().getCount());

        login(boss, "abc123");
        MoneyDetailActivity money = Robolectric.buildActivity(MoneyDetailActivity.class).setup().get();
        ListView incomes = money.findViewById(R.id.lv_detail_money);
        // The adapter may not be set until the first answer arrives, hence the null check.
        await(() -> incomes.getAdapter() != null && incomes.getAdapter().getCount() == 20);
        SPUtils.put(context, "memberIncomeList", "http://127.0.0.1:1/x");
        // The master's income list repeats the same failed-then-retried load-more, with one income
        // per bill of the buyer.
        loadMore(money);
        storeGuide();
        loadMore(money);
        assertEquals(21, incomes.getAdapter().getCount());
    }

    @Test
    public void invitActivityShowsItsQrCode() throws Exception {
        InvitActivity invit = Robolectric.buildActivity(InvitActivity.class).setup().get();
        Bitmap b = ((BitmapDrawable) ((ImageView) invit.findViewById(R.id.img_invit)).getDrawable()).getBitmap();
        // The code in the image must decode to the fixed download link.
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.imove.tsangyan.imovie", qr(b));
    }

    @Test
    public void smallBarmasterWithoutShopsOpensAllShops() throws Exception {
        // A fixed barmaster account with no shops, whose button opens the full shop list.
        login("13700000000", "abc123");
        BarmasterActivity barmaster = Robolectric.buildActivity(BarmasterActivity.class).setup().get();
        await(() -> texts(barmaster).contains("点亮商家"));
        click(barmaster.findViewById(R.id.btn_barmaster));
        Intent next = shadowOf(barmaster).getNextStartedActivity();
        ShopAllActivity shops = Robolectric.buildActivity(ShopAllActivity.class, next).setup().get();
        await(() -> texts(shops).contains("蜀香火锅"));
        assertEquals("全部商家", ((TextView) shops.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void bossTabAsksLoginAndNonBarmasterIsOfferedBarmaster() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the intents started while the main screen was set up, so the next one comes from
        // selecting the tab.
        shadowOf(main).clearNextStartedActivities();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_boss);
        // Logged out, the boss tab only sends the user to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login(master, "abc123");
        BarmasterActivity barmaster = Robolectric.buildActivity(BarmasterActivity.class).setup().get();
        await(() -> texts(barmaster).contains("成为矿长"));
        click(barmaster.findViewById(R.id.btn_barmaster));
        Intent next = shadowOf(barmaster).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        // The master is not a barmaster, so the button offers a WeChat recharge.
        assertEquals("wechat", next.getStringExtra("type"));
    }

    @Test
    public void inviteCodeAndShareErrors() throws Exception {
        // invite code: wrong length stays local, unknown code is refused by the server
        login(register(""), "abc123");
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        await(() -> texts(bind).contains("我的邀请码"));
        click(bind.findViewById(R.id.tv_write_invit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(com.example.commondialoglibrary.R.id.common_dialog_edit_text);
        // Five characters are refused locally, without asking the server, and the dialog stays
        // open.
        edit.setText("12345");
        click(dialog.findViewById(com.example.commondialoglibrary.R.id.common_dialog_ok_btn));
        assertEquals("请输入正确的邀请码！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        edit.setText("ZZZZZZ");
        click(dialog.findViewById(com.example.commondialoglibrary.R.id.common_dialog_ok_btn));
        // Six characters reach the server, which refuses an unknown code; the write-invite button
        // stays visible.
        await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tv_write_invit).getVisibility());

        // sharing without WeChat shows the install notice; a failed share says so
        click(bind.findViewById(R.id.tv_share_invit));
        // The share sheet counts as shown once the latest dialog is no longer the invite dialog.
        await(() -> ShadowDialog.getLatestDialog() != dialog);
        // WeChat is not installed in this test, so this option shows the install notice instead of
        // sharing.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_popup_line));
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您未安装“微信”应用程序，\n请下载最新版本") != null);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = SendMessageToWX.Resp.ErrCode.ERR_USER_CANCEL;
        // A cancelled share gives the failure toast right away.
        entry.onResp(resp);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
