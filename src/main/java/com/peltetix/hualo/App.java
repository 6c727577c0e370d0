/*
 * Sets up push handling at application start. It installs the message handler and the notification
 * click handler on the push agent, then registers the agent. The device token from a successful
 * registration is saved through SPUtils under "deviceToken".
 */
package com.peltetix.hualo;

import android.app.Application;
import android.view.WindowManager;

import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.notification.MyUmengMessageHandler;
import com.peltetix.hualo.notification.MyUmengNotificationClickHandler;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class App extends Application {

    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

    @Override
    public void onCreate() {
        super.onCreate();
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new MyUmengMessageHandler());
        pushAgent.setNotificationClickHandler(new MyUmengNotificationClickHandler());
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SPUtils.put(App.this, "deviceToken", deviceToken);
            }
        });
    }

    public WindowManager.LayoutParams getMywmParams() {
        // Returns the same instance on every call, so a change made by one caller is seen by all.
        return wmParams;
    }
}
