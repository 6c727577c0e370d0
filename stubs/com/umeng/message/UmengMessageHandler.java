// Stand-in for the Umeng push SDK (not served): builds the notification of a message that arrives.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public abstract class UmengMessageHandler {
    public abstract Notification getNotification(Context context, UMessage msg);
}
