// Stand-in for the MPermissions library (not served): asks the platform for permissions and routes the answer to the caller's <Class>$$PermissionProxy.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        PermissionProxy<Activity> proxy = proxy(activity);
        List<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (proxy != null) proxy.grant(activity, requestCode);
            return;
        }
        if (proxy != null && proxy.needShowRationale(requestCode)) {
            for (String permission : denied) {
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    proxy.rationale(activity, requestCode);
                    return;
                }
            }
        }
        activity.requestPermissions(denied.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionProxy<Activity> proxy = proxy(activity);
        if (proxy == null) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) proxy.grant(activity, requestCode);
        else proxy.denied(activity, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Activity> proxy(Object source) {
        try {
            return (PermissionProxy<Activity>) Class.forName(source.getClass().getName() + "$$PermissionProxy")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
