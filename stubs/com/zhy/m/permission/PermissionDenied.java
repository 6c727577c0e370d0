// Stand-in for the MPermissions library (not served): marks the method called when a request code is denied.
package com.zhy.m.permission;

public @interface PermissionDenied {
    int value();
}
