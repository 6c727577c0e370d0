// Stand-in for the MPermissions library (not served): asks the platform for permissions and routes the answer to the caller's <Class>$$PermissionProxy.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        request(activity, activity, requestCode, permissions);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        request(fragment, fragment.getActivity(), requestCode, permissions);
    }

    private static void request(Object source, Activity activity, int requestCode, String[] permissions) {
        PermissionProxy<Object> proxy = proxy(source);
        List<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (proxy != null) proxy.grant(source, requestCode);
            return;
        }
        if (proxy != null && proxy.needShowRationale(requestCode)) {
            for (String permission : denied) {
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    proxy.rationale(source, requestCode);
                    return;
                }
            }
        }
        if (source instanceof Fragment) ((Fragment) source).requestPermissions(denied.toArray(new String[0]), requestCode);
        else activity.requestPermissions(denied.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        result(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        result(fragment, requestCode, grantResults);
    }

    private static void result(Object source, int requestCode, int[] grantResults) {
        PermissionProxy<Object> proxy = proxy(source);
        if (proxy == null) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) proxy.grant(source, requestCode);
        else proxy.denied(source, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> proxy(Object source) {
        try {
            // When the class has no $$PermissionProxy class, this stub prints the stack trace and
            // gives null, so no grant, denial or rationale callback runs; the library throws a
            // RuntimeException instead.
            return (PermissionProxy<Object>) Class.forName(source.getClass().getName() + "$$PermissionProxy")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
