// Stand-in for versionchecklib (not served): requests the URL it is started with (the Intent's data), passes the answer to onResponses; showVersionDialog offers the update and opens the download URL.
package com.allenliu.versionchecklib.core;

import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.WindowManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AVersionService extends Service {
    private AlertDialog dialog;

    public abstract void onResponses(AVersionService service, String response);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getData() == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(intent.getDataString()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        stopSelf();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onResponses(AVersionService.this, body);
                        if (dialog == null) stopSelf();
                    }
                });
            }
        });
        return START_NOT_STICKY;
    }

    /**
     * A forced update ("isForceUpdate" in the bundle) can be neither cancelled nor put off.
     */
    public void showVersionDialog(final String downloadUrl, String title, String updateMsg, Bundle paramBundle) {
        boolean force = paramBundle != null && paramBundle.getBoolean("isForceUpdate");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(title)
                .setMessage(updateMsg)
                .setCancelable(!force)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The positive button only opens the download URL with ACTION_VIEW and
                        // leaves the download to whatever app handles it, unlike the library,
                        // which downloads and installs the package itself.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
        if (!force) builder.setNegativeButton(android.R.string.cancel, null);
        dialog = builder.create();
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                stopSelf();
            }
        });
        dialog.show();
    }
}
