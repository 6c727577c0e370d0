/*
 * Intercepts incoming push messages and returns null from getNotification in every branch, so no
 * notification object is ever built here. When the top running task belongs to another package,
 * the message is left alone. Otherwise, if the stored showNotificationDialog flag is set, the raw
 * message JSON is parsed into a NotificationBean and handed to NotificationDialogActivity as an
 * in-app dialog.
 */
package com.peltetix.hualo.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.Gson;
import com.peltetix.hualo.bean.NotificationBean;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.List;

/**
 * @describe 友盟推送 通知自己处理
 */
public class MyUmengMessageHandler extends UmengMessageHandler {

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        // The app's own process importance decides foreground or background.
        if (isApplicationBroughtToBackground(context)) {
            //应用在后台时候接收通知，不做自定义通知栏处理
            return null;
        } else {
            //应用在前台的时候接收通知
            Boolean showNotificationDialog = (Boolean) SPUtils.get(context, "showNotificationDialog", false);

            if (showNotificationDialog) {
                // The whole raw payload is parsed, so NotificationBean must mirror the full
                // message JSON, including body and extra.
                final String message = msg.getRaw().toString();
                Gson gson = new Gson();
                NotificationBean notificationBean = gson.fromJson(message, NotificationBean.class);

                Intent dialogIntent = new Intent(context, NotificationDialogActivity.class);
                dialogIntent.putExtra("bean", notificationBean);
                // NEW_TASK is needed because the Context passed in here need not be an Activity.
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(dialogIntent);
                return null;
            } else {
                return null;
            }

        }
    }

    /**
     * Returns true when the app's process is not in the foreground, or the topmost task's top
     * activity belongs to a different package.
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(process);
        if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {//说明处于后台
            return true;
        }
        //获取当前的任务栈
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {//说明处于后台
                return true;
            }
        }
        return false;
    }
}
