/*
 * Plain checks of the password rules and banner routing in PwdCheckUtil and UiUtils, run on
 * Robolectric for an Application context. The login password must mix letters and digits and hold
 * nothing else. The pay password check rejects three digits counting up or down. goBannerIntent
 * picks its target screen from the type number. next takes each started intent off the
 * Application's queue, so every check sees only the start just made.
 */
package com.peltetix.hualo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.peltetix.hualo.ui.MainActivity;
import com.peltetix.hualo.ui.boss.InvitH5Activity;
import com.peltetix.hualo.ui.home.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    @Test
    public void loginPasswordNeedsLettersAndDigitsOnly() {
        assertTrue(PwdCheckUtil.isLetterDigit("abc123"));
        assertFalse(PwdCheckUtil.isLetterDigit("abcdef"));
        assertFalse(PwdCheckUtil.isLetterDigit("123456"));
        assertFalse(PwdCheckUtil.isLetterDigit("abc12!"));
    }

    @Test
    public void payPasswordRefusesThreeDigitsCountingUpOrDown() {
        // With 2 as the second argument: 901235 holds 1,2,3 and 138765 holds 8,7,6, so both are
        // refused. 124578 has only rising pairs and 112233 only repeats, so both pass.
        assertTrue(UiUtils.isExistContinueCharacter("901235", 2));
        assertTrue(UiUtils.isExistContinueCharacter("138765", 2));
        assertFalse(UiUtils.isExistContinueCharacter("124578", 2));
        assertFalse(UiUtils.isExistContinueCharacter("112233", 2));
    }

    @Test
    public void bannerLinksOpenHomeShopOrPage() {
        Application app = RuntimeEnvironment.getApplication();

        // Type 0 ignores the value and opens MainActivity, type 1 passes the value as shopId to
        // ShopDetailActivity, and type 2 passes it as targetUrl to InvitH5Activity.
        UiUtils.goBannerIntent(app, 0, "");
        assertEquals(MainActivity.class.getName(), next(app).getComponent().getClassName());

        UiUtils.goBannerIntent(app, 1, "12");
        Intent shop = next(app);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("12", shop.getStringExtra("shopId"));

        UiUtils.goBannerIntent(app, 2, "https://h5.example/invite");
        Intent page = next(app);
        assertEquals(InvitH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/invite", page.getStringExtra("targetUrl"));
    }

    private static Intent next(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }
}
