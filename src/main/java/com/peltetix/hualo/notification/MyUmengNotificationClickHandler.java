/*
 * Handles taps on push notifications by parsing the raw message into a NotificationBean and
 * choosing a screen. A message whose extra carries a skipType is a deep link: users with a
 * non-empty stored token go through UiUtils.goBannerIntent with the type and skipValue, and others
 * are sent to LoginActivity. Messages without extra or skipType restart the app at SplashActivity.
 * Every branch checks network availability first and shows a toast instead of navigating when
 * offline.
 */
package com.peltetix.hualo.notification;

import android.content.Context;
import android.content.Intent;

import com.example.imovielibrary.utils.NetworkUtils;
import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.Gson;
import com.peltetix.hualo.R;
import com.peltetix.hualo.bean.NotificationBean;
import com.peltetix.hualo.ui.SplashActivity;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * @describe 友盟推送 通知点击事件实现
 */
public class MyUmengNotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        Gson gson = new Gson();
        NotificationBean bean = gson.fromJson(msg.getRaw().toString(), NotificationBean.class);

        if (bean.getExtra() != null) {
            if (bean.getExtra().getSkipType() != null) {
                // skipType arrives as a string; a non-numeric value makes Integer.valueOf throw
                // NumberFormatException.
                int type = Integer.valueOf(bean.getExtra().getSkipType());
                String idOrUrl = bean.getExtra().getSkipValue();

                // A non-empty stored token is treated as logged in; the empty-string default means
                // not logged in.
                String token = (String) SPUtils.get(context, "token", "");
                if (!token.equals("")) {
                    if (NetworkUtils.isAvailable(context)) {
                        UiUtils.goBannerIntent(context, type, idOrUrl);
                    } else {
                        ToastUtils.showShortToast(context, "网络错误");
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    // NEW_TASK is required because activities are started from a non-Activity
                    // context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (NetworkUtils.isAvailable(context)) {
                        context.startActivity(intent);
                    } else
                        ToastUtils.showLongToast(context, context.getResources().getString(R.string.no_net));
                }
            } else {
                // This is the same SplashActivity fallback as the missing-extra branch below.
                Intent intent = new Intent(context, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (NetworkUtils.isAvailable(context)) {
                    context.startActivity(intent);
                } else
                    ToastUtils.showLongToast(context, context.getResources().getString(R.string.no_net));
            }
        } else {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (NetworkUtils.isAvailable(context)) {
                context.startActivity(intent);
            } else
                ToastUtils.showLongToast(context, context.getResources().getString(R.string.no_net));
        }
    }
}
