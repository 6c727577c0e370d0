// Stand-in for the MPermissions library (not served): marks the method called when a request code is granted.
package com.zhy.m.permission;

public @interface PermissionGrant {
    int value();
}
