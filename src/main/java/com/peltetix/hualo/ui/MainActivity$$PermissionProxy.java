package com.peltetix.hualo.ui;

import com.zhy.m.permission.PermissionProxy;

/**
 * Sends permission results for request code 1, the value of REQUEST_LOCATION, to MainActivity's grant
 * and deny handlers; other codes are ignored.
 */
public class MainActivity$$PermissionProxy implements PermissionProxy<MainActivity> {
    @Override
    public void grant(MainActivity targetObject, int requestCode) {
        if (requestCode == 1) {
            targetObject.requestLocationSuccess();
        }

    }

    @Override
    public void denied(MainActivity targetObject, int requestCode) {
        if (requestCode == 1) {
            targetObject.requestLocationFailed();
        }

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // No rationale is ever requested, so rationale stays empty.
        return false;
    }

    @Override
    public void rationale(MainActivity targetObject, int requestCode) {

    }
}
