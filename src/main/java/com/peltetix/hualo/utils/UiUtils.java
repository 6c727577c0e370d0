package com.peltetix.hualo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.peltetix.hualo.ui.MainActivity;
import com.peltetix.hualo.ui.boss.InvitH5Activity;
import com.peltetix.hualo.ui.home.ShopDetailActivity;
import com.peltetix.hualo.ui.login.LoginActivity;

public class UiUtils {

    public static void goLoginIntent(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Opens the target of a banner, message or push: skipType 0 the home screen, 1 the shop whose
     * id is skipValue, 2 the web page at skipValue. Other types open nothing.
     */
    public static void goBannerIntent(Context context, int skipType, String skipValue) {
        Intent intent;
        switch (skipType) {
            case 0:
                intent = new Intent(context, MainActivity.class);
                break;
            case 1:
                intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("shopId", skipValue);
                break;
            case 2:
                intent = new Intent(context, InvitH5Activity.class);
                intent.putExtra("targetUrl", skipValue);
                break;
            default:
                return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 138****5678 for an 11-digit number; other values are returned unchanged.
     */
    public static String settingphone(String phone) {
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * True when str holds more than n characters in a row that count up or down by one, as 123 or
     * 987 for n = 2.
     */
    public static boolean isExistContinueCharacter(String str, int n) {
        int up = 1;
        int down = 1;
        for (int i = 1; i < str.length(); i++) {
            int step = str.charAt(i) - str.charAt(i - 1);
            up = step == 1 ? up + 1 : 1;
            down = step == -1 ? down + 1 : 1;
            if (up > n || down > n) {
                return true;
            }
        }
        return false;
    }
}
