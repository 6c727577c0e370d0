/*
 * Routes permission results for CityActivity by request code: for code 1, a grant calls
 * requestLocationSuccess and a denial calls requestLocationFailed, while any other code does
 * nothing. needShowRationale returns false for every code.
 */
package com.peltetix.hualo.ui.mine.city.activity;

import com.zhy.m.permission.PermissionProxy;

public class CityActivity$$PermissionProxy implements PermissionProxy<CityActivity> {
    @Override
    public void grant(CityActivity object, int requestCode) {
        switch (requestCode) {
            case 1:{
                object.requestLocationSuccess();
                break;
            }
        }
    }

    @Override
    public void denied(CityActivity object, int requestCode) {
        switch (requestCode) {
            case 1:{
                object.requestLocationFailed();
                break;
            }
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 1:{
                return false;
            }
        }
        return false;
    }

    /**
     * Rationale handling is empty for code 1, so nothing is shown before the permission is asked
     * for again.
     */
    @Override
    public void rationale(CityActivity object, int requestCode) {
        switch (requestCode) {
            case 1: {
                break;
            }
        }
    }


}
