/*
 * Robolectric tests that drive the profile screens against the server object, checking each change
 * both on screen and through api/getUserInfo. Most tests start with newUser, which logs in a fresh
 * mobile by SMS code and stores the token in SPUtils, so each test works on its own account.
 * Screens are chained by taking the intent the previous activity started and building that
 * activity with it. After every tap the main looper runs for 100 ms so that posted work finishes,
 * and an @After hook does the same so no pending task carries into the next test.
 */
package com.peltetix.hualo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.JsonObject;
import com.peltetix.hualo.ui.MainActivity;
import com.peltetix.hualo.ui.mine.ModifyLoginPswActivity;
import com.peltetix.hualo.ui.mine.ModifyNickNameActivity;
import com.peltetix.hualo.ui.mine.ModifyPhoneActivity;
import com.peltetix.hualo.ui.mine.PersonInfoActivity;
import com.peltetix.hualo.ui.mine.SettingLoginPswActivity;
import com.peltetix.hualo.ui.mine.SettingPswActivity;
import com.peltetix.hualo.ui.mine.ThirdPartyActivity;
import com.peltetix.hualo.ui.mine.VerificationPhoneActivity;
import com.peltetix.hualo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;

public class ProfileJobsTest extends JobTestBase {

    /** A new user logged in by SMS code (the server registers it), so tests can change it freely. */
    private String newUser() throws Exception {
        // The code is requested first and then read back from the server's record, so the second
        // call sends the same body with mobile plus verifyCode.
        String mobile = freshMobile();
        JsonObject b = new JsonObject();
        b.addProperty("mobile", mobile);
        call("POST", server.url() + "api/sendVerifyCode", b);
        b.addProperty("verifyCode", server.lastCode(mobile));
        // The login answer's data.token goes under the "token" key; the logout test later expects
        // this key to be emptied.
        SPUtils.put(context, "token", call("POST", server.url() + "api/login", b)
                .getAsJsonObject("data").get("token").getAsString());
        return mobile;
    }

    /**
     * Returns only the data object of the user info answer and rethrows any failure unchecked,
     * which lets it be called inside the waitFor conditions below.
     */
    private JsonObject info() {
        try {
            return call("GET", server.url() + "api/getUserInfo", null).getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private PersonInfoActivity personInfo() throws Exception {
        storeGuide();
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // The masked mobile ("****") appearing means the user info has arrived and been shown, so
        // callers can use the screen at once.
        waitFor(() -> texts(a).contains("****"));
        return a;
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be taken only once; the class check fails early if a tap opened the wrong
        // screen.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** A tap; frames run so ButterKnife's click listeners take taps again (in later tests too). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without this frame a later tap, even in another test, could be swallowed.
        frames();
    }

    @After
    public void runPendingTasks() {
        frames();
    }

    private static void frames() {
        // The main looper is paused in these tests, so nothing posted runs until its clock is
        // moved; this runs every task due within the next 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps until the screen starts the next one (it waits for its data first). */
    private void clickUntilStarted(Activity a, int id) throws InterruptedException {
        // Each round taps again, because a tap before the screen's data arrives starts nothing;
        // peekNextStartedActivity leaves the intent queued so next() can still take it.
        waitFor(() -> {
            click(a, id);
            return shadowOf(a).peekNextStartedActivity() != null;
        });
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void dialogOk() {
        // A dialog must already have been shown, or getLatestDialog returns null and this throws.
        ShadowDialog.getLatestDialog().findViewById(com.example.commondialoglibrary.R.id.common_dialog_ok_btn).performClick();
    }

    private void toast(String text) throws InterruptedException {
        // Matches only the latest toast, so an older toast with the same text satisfies it at
        // once; callers that repeat texts reset ShadowToast first.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Registers the package name with one signature in the shadow package manager, so lookups for
     * that package succeed in the app.
     */
    private void weChatInstalled() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(context.getPackageManager()).installPackage(weChat);
    }

    /** WeChat's answer to SendAuth, as the WeChat app hands it to WXEntryActivity. */
    private Intent weChatAuth(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle b = new Bundle();
        // toBundle writes the response fields, including the code, into the bundle that becomes
        // the intent's extras.
        resp.toBundle(b);
        Intent i = new Intent(context, WXEntryActivity.class).putExtras(b);
        i.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        i.putExtra("_mmessage_content", "weixin://sendresp");
        i.putExtra("_mmessage_sdkVersion", 1);
        i.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum extra is built by the SDK call from the same content string, version and
        // package that are set in the three extras above.
        i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("weixin://sendresp", 1, "com.tencent.mm"));
        return i;
    }

    @Test
    public void personalCenterShowsUserAndOpensProfile() throws Exception {
        storeGuide();
        // A fixed account whose ID and nickname the next two checks expect.
        login("13800000000", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        // The mine tab loads the user center asynchronously, so the ID text is awaited before
        // anything is read.
        waitFor(() -> texts(main).contains("ID:10001"));
        assertTrue(texts(main).contains("花螺达人"));
        click(main, R.id.set_login);
        assertEquals(PersonInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsInfoAndSavesNicknameAndAvatar() throws Exception {
        String mobile = newUser();
        // The controller is kept so the profile can be paused and stopped while the nickname
        // screen covers it, then started and resumed as on return.
        ActivityController<PersonInfoActivity> c = Robolectric.buildActivity(PersonInfoActivity.class);
        storeGuide();
        PersonInfoActivity a = c.setup().get();
        // The screen masks the middle digits: for 13912345678 it must show 139****5678, from
        // substring(0, 3), the stars and substring(7).
        waitFor(() -> texts(a).contains(mobile.substring(0, 3) + "****" + mobile.substring(7)));
        assertEquals(mobile, SPUtils.get(context, "phone", ""));

        click(a, R.id.relat_nikename);
        c.pause().stop();
        ModifyNickNameActivity nick = next(a, ModifyNickNameActivity.class);
        // The surrounding spaces are typed on purpose; the later checks expect the saved nickname
        // without them.
        type(nick, R.id.edit_nickname, " 花螺新人 ");
        click(nick, R.id.tv_nickname);
        // Resuming the profile is what lets it show the new nickname checked below.
        c.start().resume();
        waitFor(() -> "花螺新人".equals(info().get("nickname").getAsString()) && texts(a).contains("花螺新人"));

        click(a, R.id.relat_head);
        File png = File.createTempFile("head", ".png");
        // The four bytes are the start of the PNG signature, enough content for the picked image.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Uri picked = Uri.parse("content://media/external/images/media/1");
        // Registering the stream makes the content resolver return this file when the app opens
        // the picked URI.
        shadowOf(context.getContentResolver()).registerInputStream(picked, new FileInputStream(png));
        // The tap on the avatar row started a picker; its intent is answered with RESULT_OK and
        // the content URI, as a gallery would.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // The avatar is uploaded, and the server's headimgurl must now point under its files/head/
        // path.
        waitFor(() -> info().get("headimgurl").getAsString().startsWith(server.url() + "files/head/"));
        assertEquals("花螺新人", info().get("nickname").getAsString());
    }

    @Test
    public void profileSetsSexBirthdayAndHomeCity() throws Exception {
        newUser();
        PersonInfoActivity a = personInfo();
        // Set before choosing a home city so the last assertion can show the choice leaves the
        // "cityName" preference alone.
        SPUtils.put(context, "cityName", "北京市");
        click(a, R.id.relat_sex);
        // Item 1 of the sex list is the value checked on screen and on the server below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> texts(a).contains("女\n"));

        click(a, R.id.relat_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the expected text is 1990-05-20.
        date.updateDate(1990, 4, 20);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(a).contains("1990-05-20\n"));

        click(a, R.id.relat_home);
        // DatePickerDialog is itself an AlertDialog, so this waits until a newer alert, the city
        // list, has replaced it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != date);
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        // The city list is expected to hold the checked city at index 2; clicking that same index
        // picks it.
        assertEquals("杭州市", shadowOf(cities).getItems()[2]);
        shadowOf(cities).clickOnItem(2);
        waitFor(() -> texts(a).contains("杭州市\n"));
        // Choosing a city must not reset the sex or birthday chosen before.
        assertTrue(texts(a).contains("女\n") && texts(a).contains("1990-05-20\n"));
        JsonObject info = info();
        assertEquals("女", info.get("sex").getAsString());
        assertEquals("1990-05-20", info.get("birthday").getAsString());
        assertEquals("杭州市", info.get("homeCity").getAsString());
        assertEquals("北京市", SPUtils.get(context, "cityName", ""));
    }

    @Test
    public void logoutFromProfileClearsToken() throws Exception {
        newUser();
        PersonInfoActivity a = personInfo();
        click(a, R.id.btn_exit);
        dialogOk();
        waitFor(a::isFinishing);
        // The default "x" is returned only when the key is absent, so the check passes only if the
        // token was stored empty.
        assertEquals("", SPUtils.get(context, "token", "x"));
    }

    @Test
    public void changeMobileWithSmsCode() throws Exception {
        newUser();
        PersonInfoActivity a = personInfo();
        click(a, R.id.relat_phone);
        ModifyPhoneActivity modify = next(a, ModifyPhoneActivity.class);
        // The change-mobile screen shows the current number masked.
        assertTrue(texts(modify).contains("****"));
        click(modify, R.id.btn_modify_phone);
        dialogOk();
        VerificationPhoneActivity v = next(modify, VerificationPhoneActivity.class);
        String mobile = freshMobile();
        type(v, R.id.ed_phone, mobile);
        click(v, R.id.tv_getcode);
        // Waits both for the code to be issued and for the button to show its countdown text,
        // which ends with the seconds marker.
        waitFor(() -> server.lastCode(mobile) != null && ((TextView) v.findViewById(R.id.tv_getcode)).getText().toString().endsWith("秒)"));
        type(v, R.id.ed_code, server.lastCode(mobile));
        click(v, R.id.btn_verification_phone);
        toast("修改成功");
        // Reading isFinishing right after the success toast shows the screen closed itself on
        // success.
        assertTrue(v.isFinishing());
        assertEquals(mobile, info().get("mobile").getAsString());
        // The new number must also replace the stored "phone" value, not only the server's record.
        assertEquals(mobile, SPUtils.get(context, "phone", ""));
    }

    @Test
    public void setThenChangeLoginPassword() throws Exception {
        String mobile = newUser();
        PersonInfoActivity a = personInfo();
        click(a, R.id.relat_psw);
        SettingPswActivity psw = next(a, SettingPswActivity.class);
        // A new user has no login password, so the login row leads to the setting screen;
        // clickUntilStarted is needed because the row starts nothing until the password status has
        // loaded.
        clickUntilStarted(psw, R.id.line_login_psw);
        SettingLoginPswActivity set = next(psw, SettingLoginPswActivity.class);
        type(set, R.id.ed_psw_new, "abc123");
        type(set, R.id.ed_psw_new_again, "abc123");
        click(set, R.id.btn_submission_paw);
        toast("设置成功");
        // The server must now report a login password as set, which is what sends the second pass
        // to the modify screen.
        assertEquals(1, info().get("loginPwdStatus").getAsInt());

        // The profile screen from the first pass is still alive and can start the settings screen
        // again.
        click(a, R.id.relat_psw);
        psw = next(a, SettingPswActivity.class);
        clickUntilStarted(psw, R.id.line_login_psw);
        ModifyLoginPswActivity modify = next(psw, ModifyLoginPswActivity.class);
        type(modify, R.id.ed_psw, "abc123");
        type(modify, R.id.ed_psw_new, "xyz789");
        type(modify, R.id.ed_psw_new_again, "xyz789");
        click(modify, R.id.btn_submission_paw);
        toast("恭喜您，修改密码成功");
        // Logging in with the new password proves the change reached the server.
        login(mobile, "xyz789");
    }

    @Test
    public void setThenChangePayPassword() throws Exception {
        newUser();
        PersonInfoActivity a = personInfo();
        click(a, R.id.relat_psw);
        SettingPswActivity psw = next(a, SettingPswActivity.class);
        // Same flow as the login password, through the pay row; the pay screens reuse the
        // login-password activities.
        clickUntilStarted(psw, R.id.line_pay_psw);
        SettingLoginPswActivity set = next(psw, SettingLoginPswActivity.class);
        type(set, R.id.ed_psw_new, "147258");
        type(set, R.id.ed_psw_new_again, "147258");
        click(set, R.id.btn_submission_paw);
        toast("设置成功");
        assertEquals(1, info().get("payPwdStatus").getAsInt());

        click(a, R.id.relat_psw);
        psw = next(a, SettingPswActivity.class);
        clickUntilStarted(psw, R.id.line_pay_psw);
        ModifyLoginPswActivity modify = next(psw, ModifyLoginPswActivity.class);
        type(modify, R.id.ed_psw, "147258");
        type(modify, R.id.ed_psw_new, "369147");
        type(modify, R.id.ed_psw_new_again, "369147");
        click(modify, R.id.btn_submission_paw);
        toast("恭喜您，修改密码成功");
        // A direct wallet call whose old password is the one just set by the screen; code 0 shows
        // the screen's change was stored.
        JsonObject o = new JsonObject();
        o.addProperty("oldPwd", "369147");
        o.addProperty("newPwd", "258147");
        o.addProperty("confirmNewPwd", "258147");
        o.addProperty("operateType", "2");
        assertEquals(0, call("POST", server.url() + "api/updateUserWalletPassword", o).get("code").getAsInt());
    }

    @Test
    public void bindThenUnbindWeChat() throws Exception {
        String mobile = newUser();
        weChatInstalled();
        PersonInfoActivity a = personInfo();
        click(a, R.id.relat_third_party);
        // The controller is kept so the screen can be paused, stopped and destroyed after it
        // finishes for the WeChat hand-off.
        ActivityController<ThirdPartyActivity> c = Robolectric.buildActivity(ThirdPartyActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        assertTrue(texts(c.get()).contains("未绑定"));
        click(c.get(), R.id.line_wechat);
        dialogOk();
        // Confirming the dialog hands over to WeChat and closes the screen at once.
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        // The auth code carries the mobile, so each account's WeChat code differs from every other
        // test's.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, weChatAuth("wx-" + mobile)).setup().get();
        waitFor(wx::isFinishing);
        assertEquals(1, info().get("bindWx").getAsInt());
        String wxName = info().get("wxNickName").getAsString();

        // A fresh profile is built because the first one was not resumed after binding; the bound
        // state shows as a visible img_third.
        PersonInfoActivity again = personInfo();
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_third).getVisibility());
        click(again, R.id.relat_third_party);
        ThirdPartyActivity third = next(again, ThirdPartyActivity.class);
        // The third-party screen must show the WeChat nickname the server reported.
        assertTrue(texts(third).contains(wxName));
        click(third, R.id.line_wechat);
        dialogOk();
        waitFor(third::isFinishing);
        // Confirming on a bound account unbinds it on the server.
        assertEquals(0, info().get("bindWx").getAsInt());
    }

    @Test
    public void passwordRulesAnswers() throws Exception {
        newUser();
        storeGuide();
        SettingLoginPswActivity set = Robolectric.buildActivity(SettingLoginPswActivity.class,
                new Intent().putExtra("type", "login")).setup().get();
        // Each row is new password, repeat and the toast expected after submitting; every row
        // breaks one rule, so the screen must stay open.
        String[][] login = {{"", "", "请输入密码"}, {"abc123", "", "请输入6-20位新密码"}, {"abc123", "abc12", "输入密码格式错误"},
                {"123456", "123456", "密码格式不正确"}, {"abc123", "abc124", "两次输入的密码不一致"}};
        for (String[] c : login) {
            submit(set, c[0], c[1], c[2]);
        }
        SettingLoginPswActivity pay = Robolectric.buildActivity(SettingLoginPswActivity.class,
                new Intent().putExtra("type", "pay")).setup().get();
        // The pay type applies its own rules, checked row by row as above.
        submit(pay, "14725", "14725", "请输入6位新密码");
        submit(pay, "123852", "123852", "连续数字不得超过两位数");
        submit(pay, "147258", "147285", "两次输入的密码不一致");

        // Sets abc123 as login password through the server, so the modify screen below has a real
        // old password to check against.
        JsonObject o = new JsonObject();
        o.addProperty("newPwd", "abc123");
        o.addProperty("confirmNewPwd", "abc123");
        o.addProperty("operateType", "1");
        call("POST", server.url() + "api/updateUserPassword", o);
        ModifyLoginPswActivity modify = Robolectric.buildActivity(ModifyLoginPswActivity.class,
                new Intent().putExtra("type", "login")).setup().get();
        // Rows are old, new, repeat and expected toast; only the last row uses an old password
        // other than the abc123 set above.
        String[][] change = {{"", "x", "x", "请输入旧密码"}, {"abc123", "", "x", "请输入新密码"}, {"abc123", "x", "", "请再次输入新密码"},
                {"abc123", "abc1", "abc1", "请输入6-20位新密码"}, {"abc123", "abcdef", "abcdef", "密码格式不正确"},
                {"abc123", "xyz789", "xyz78", "请再次输入6-20位新密码"}, {"abc123", "abc123", "abc123", "为保护您的账户安全，新密码不能与原密码相同"},
                {"abc999", "xyz789", "xyz789", "原密码错误"}};
        for (String[] c : change) {
            // The old password is typed here because submit fills only the two new-password
            // fields.
            type(modify, R.id.ed_psw, c[0]);
            submit(modify, c[1], c[2], c[3]);
        }
        // None of the refused inputs may close any of the three screens.
        assertTrue(!modify.isFinishing() && !set.isFinishing() && !pay.isFinishing());
    }

    private void submit(Activity a, String pwd, String again, String answer) throws InterruptedException {
        // Clears earlier toasts so that a row expecting the same text as an earlier one cannot
        // pass on the stale toast.
        ShadowToast.reset();
        type(a, R.id.ed_psw_new, pwd);
        type(a, R.id.ed_psw_new_again, again);
        click(a, R.id.btn_submission_paw);
        toast(answer);
    }

    @Test
    public void mobileNicknameAndWeChatChecks() throws Exception {
        String mobile = newUser();
        storeGuide();
        VerificationPhoneActivity v = Robolectric.buildActivity(VerificationPhoneActivity.class).setup().get();
        // Rows are phone, code and expected toast; each breaks one check, the last only a wrong
        // code.
        String[][] cases = {{"", "", "请输入手机号"}, {"12345678901", "", "请输入正确的手机号"}, {"13712345678", "", "请输入验证码"},
                {"15912345678", "000000", "验证码错误"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            type(v, R.id.ed_phone, c[0]);
            type(v, R.id.ed_code, c[1]);
            click(v, R.id.btn_verification_phone);
            toast(c[2]);
        }
        ModifyNickNameActivity nick = Robolectric.buildActivity(ModifyNickNameActivity.class,
                new Intent().putExtra("nickname", "花螺")).setup().get();
        // A nickname of spaces only must be refused like an empty one.
        type(nick, R.id.edit_nickname, "  ");
        click(nick, R.id.tv_nickname);
        toast("请输入昵称");
        assertTrue(!nick.isFinishing() && !v.isFinishing());

        // Binds this WeChat code to the first account through the server, so a second account can
        // try the same code.
        JsonObject o = new JsonObject();
        o.addProperty("wxCode", "wx-taken-" + mobile);
        call("POST", server.url() + "api/bindWx", o);
        // newUser replaces the stored token, so everything after acts as a second, unbound
        // account.
        newUser();
        weChatInstalled();
        ThirdPartyActivity third = Robolectric.buildActivity(ThirdPartyActivity.class,
                new Intent().putExtra("bindwx", "0")).setup().get();
        click(third, R.id.line_wechat);
        dialogOk();
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, weChatAuth("wx-taken-" + mobile)).setup().get();
        toast("当前微信号已经绑定用户");
        assertTrue(wx.isFinishing());
        // The refused code leaves the second account unbound.
        assertEquals(0, info().get("bindWx").getAsInt());
    }
}
