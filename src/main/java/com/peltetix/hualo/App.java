package com.peltetix.hualo;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.notification.MyUmengMessageHandler;
import com.peltetix.hualo.notification.MyUmengNotificationClickHandler;
import com.peltetix.hualo.service.VersionService;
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
        // the guide of the last start holds the version check's URL
        String appVersion = (String) SPUtils.get(this, "appVersion", "");
        if (!appVersion.equals("")) {
            startService(new Intent(this, VersionService.class).setData(Uri.parse(appVersion)));
        }
    }

    public WindowManager.LayoutParams getMywmParams() {
        return wmParams;
    }
}
