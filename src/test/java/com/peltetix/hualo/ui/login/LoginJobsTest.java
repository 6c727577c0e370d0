/*
 * Drives the login, SMS login, registration, WeChat login, password reset and logout screens under
 * Robolectric against the base class's test server. It checks toasts, saved preferences and the
 * server's answers. Taps use click(), which runs a 20 ms frame before and after, and waits use
 * await(), which runs a 16 ms frame on each poll. SMS codes are taken from server.lastCode once
 * the code button shows its countdown. register() and the base login() create and sign in accounts
 * with direct server calls, and each test runs storeGuide before its first screen.
 */
package com.peltetix.hualo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.JsonObject;
import com.peltetix.hualo.JobTestBase;
import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.MainActivity;
import com.peltetix.hualo.ui.mine.ModifyLoginPswActivity;
import com.peltetix.hualo.ui.mine.SettingActivity;
import com.peltetix.hualo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class LoginJobsTest extends JobTestBase {

    /** A tap, with a frame before and after it (views attach and ButterKnife's debounce resets in frames). */
    private void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The id must exist in the activity's current layout, or findViewById gives null and the
        // tap throws.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** waitFor with frames: a layout request holds the looper's later messages until a frame runs. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            // Each poll moves the looper on by 16 ms and then tests the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String token() {
        // It gives an empty string when no token is saved, which is the logged-out state the tests
        // compare against.
        return (String) SPUtils.get(context, "token", "");
    }

    /** Taps 获取, waits for the countdown and returns the code the SMS would carry. */
    private String smsCode(Activity a, String mobile) throws Exception {
        type(a, R.id.ed_phone, mobile);
        click(a, R.id.tv_getcode);
        // The countdown label, which ends in "秒)", shows that the tap's request has been handled,
        // and only then is the server's latest code for this number read.
        await(() -> ((TextView) a.findViewById(R.id.tv_getcode)).getText().toString().endsWith("秒)"));
        return server.lastCode(mobile);
    }

    private void register(String mobile) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("mobile", mobile);
        call("POST", server.url() + "api/sendVerifyCode", b);
        // The same object is sent again, so the register call carries the mobile, the code and the
        // password "abc123".
        b.addProperty("verifyCode", server.lastCode(mobile));
        b.addProperty("password", "abc123");
        call("POST", server.url() + "api/registerUser", b);
    }

    @Test
    public void j4PasswordLoginFromBossTabUpdatesMainAndMine() throws Exception {
        storeGuide();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.navigation_mine);
        // When logged out, the Mine tab shows "点击登录", and the boss tab opens LoginActivity instead
        // of switching.
        await(() -> texts(main).contains("点击登录"));
        click(main, R.id.navigation_boss);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.ed_phone, "13800000000");
        type(login, R.id.ed_psw, "abc123");
        click(login, R.id.btn_login);
        await(login::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", SPUtils.get(context, "phone", ""));
        assertNotEquals("", token());
        // The main screen still open behind the login updates its Mine tab to the logged-in
        // nickname.
        await(() -> texts(main).contains("花螺达人"));

        // Pausing and resuming lets the main screen reread the login, after which the boss tab
        // switches to bossFragment and starts no activity.
        controller.pause().resume();
        click(main, R.id.navigation_boss);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("bossFragment") != null);
        controller.pause().stop().destroy();
    }

    @Test
    public void j5SmsLogin() throws Exception {
        storeGuide();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_code_login);
        String code = smsCode(login, "13900000000");
        type(login, R.id.ed_code, code);
        click(login, R.id.btn_login);
        await(login::isFinishing);
        // The nickname is read back from the server with the saved token, which proves the SMS
        // login produced a working session.
        assertEquals("小螺", call("GET", server.url() + "api/userCenter", null)
                .getAsJsonObject("data").get("nickname").getAsString());
    }

    @Test
    public void j6RegisterFromLoginScreen() throws Exception {
        storeGuide();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        String code = smsCode(login, "13512340006");
        type(login, R.id.ed_code, code);
        type(login, R.id.ed_psw, "abc123");
        type(login, R.id.ed_invite_code, "HL8K2P");
        click(login, R.id.btn_login);
        await(login::isFinishing);
        // Registering with the invite code leaves a coin balance of "5" saved on the device.
        assertEquals("5", SPUtils.get(context, "hualocoin", ""));
        // Clearing the token and logging in again by password shows the account was really
        // created.
        SPUtils.put(context, "token", "");
        assertNotEquals("", login("13512340006", "abc123"));
    }

    @Test
    public void j7WechatLoginThenBindPhone() throws Exception {
        storeGuide();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        // The shadow package manager is given a package named com.tencent.mm, so the screen finds
        // WeChat installed.
        shadowOf(context.getPackageManager()).installPackage(wechat);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.img_wx_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.common_dialog_ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // WxLogin is a static flag, so it outlives the finishing login screen. It is 1 while the
        // WeChat auth is pending and goes back to 0 once the reply is handled.
        assertEquals(1, LoginActivity.WxLogin);
        assertTrue(login.isFinishing());

        // WeChat answers the auth request
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-j7-code";
        wx.onResp(resp);
        // The bind screen is started only after the server answers the auth code, so the test
        // polls for it.
        await(() -> shadowOf(wx).peekNextStartedActivity() != null);
        Intent intent = shadowOf(wx).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, LoginActivity.WxLogin);

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        String code = smsCode(bind, "13512340007");
        type(bind, R.id.ed_code, code);
        click(bind, R.id.btn_bind_phone);
        await(bind::isFinishing);
        assertEquals("13512340007", SPUtils.get(context, "phone", ""));
        // Binding a phone also leaves the coin balance at "5".
        assertEquals("5", SPUtils.get(context, "hualocoin", ""));
        JsonObject info = call("GET", server.url() + "api/getUserInfo", null).getAsJsonObject("data");
        assertTrue(info.toString(), info.toString().contains("微信用户"));
    }

    @Test
    public void j8ResetLoginPasswordFromModifyScreen() throws Exception {
        storeGuide();
        register("13512340008");
        login("13512340008", "abc123");
        ModifyLoginPswActivity modify = Robolectric.buildActivity(ModifyLoginPswActivity.class,
                new Intent(context, ModifyLoginPswActivity.class).putExtra("type", "login")).setup().get();
        click(modify, R.id.tv_forget_pass);
        Intent intent = shadowOf(modify).getNextStartedActivity();
        assertEquals("modifyLogin", intent.getStringExtra("type"));

        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class, intent).setup().get();
        String code = smsCode(forget, "13512340008");
        type(forget, R.id.ed_code, code);
        type(forget, R.id.ed_psw_new, "cedar456b");
        type(forget, R.id.ed_psw_new_again, "cedar456c");
        click(forget, R.id.btn_submission_paw);
        // Mismatched new passwords are rejected on the device with a toast, and the screen stays
        // open.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        type(forget, R.id.ed_psw_new, "xyz789");
        type(forget, R.id.ed_psw_new_again, "xyz789");
        click(forget, R.id.btn_submission_paw);
        await(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // A successful reset also finishes the modify screen that opened it.
        assertTrue(modify.isFinishing());
        assertNotEquals("", login("13512340008", "xyz789"));
    }

    @Test
    public void j8ResetPayPasswordFromModifyScreen() throws Exception {
        storeGuide();
        register("13512340018");
        login("13512340018", "abc123");
        ModifyLoginPswActivity modify = Robolectric.buildActivity(ModifyLoginPswActivity.class,
                new Intent(context, ModifyLoginPswActivity.class).putExtra("type", "pay")).setup().get();
        click(modify, R.id.tv_forget_pass);
        Intent intent = shadowOf(modify).getNextStartedActivity();
        assertEquals("modifyPay", intent.getStringExtra("type"));

        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class, intent).setup().get();
        String code = smsCode(forget, "13512340018");
        type(forget, R.id.ed_code, code);
        type(forget, R.id.ed_psw_new, "135792");
        type(forget, R.id.ed_psw_new_again, "135792");
        click(forget, R.id.btn_submission_paw);
        await(forget::isFinishing);
        assertEquals("恭喜您，修改密码成功", ShadowToast.getTextOfLatestToast());
        JsonObject b = new JsonObject();
        b.addProperty("oldPwd", "135792");
        b.addProperty("newPwd", "246813");
        b.addProperty("confirmNewPwd", "246813");
        b.addProperty("operateType", "2");
        // Changing the wallet password with 135792 as the old one returns code 0, which proves the
        // reset took effect on the server.
        assertEquals(0, call("POST", server.url() + "api/updateUserWalletPassword", b).get("code").getAsInt());
    }

    @Test
    public void j9LogoutFromSettings() throws Exception {
        storeGuide();
        String old = login("13900000000", "abc123");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.tv_exitlogin);
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_btn).performClick();
        await(setting::isFinishing);
        assertEquals("", token());
        // The old token is put back to show that the server rejects it after logout with code
        // 90006.
        SPUtils.put(context, "token", old);
        assertEquals(90006, call("GET", server.url() + "api/getUserInfo", null).get("code").getAsInt());
    }

    @Test
    public void loginErrors() throws Exception {
        storeGuide();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone is checked before the password, so an empty form gives "请输入手机号" first.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_phone, "13800000000");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.ed_psw, "abc999");
        click(login, R.id.btn_login);
        // A wrong password passes the checks on the device and is turned down by the server.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        click(login, R.id.tv_code_login);
        smsCode(login, "13800000000");
        // The code typed in always differs from the real one: if the server sent "000000", then
        // "111111" is typed, otherwise "000000".
        type(login, R.id.ed_code, "000000".equals(server.lastCode("13800000000")) ? "111111" : "000000");
        click(login, R.id.btn_login);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // After both failed logins no token has been saved.
        assertEquals("", token());
    }
}
