/*
 * Parses the update-check response JSON with Gson and, when its code is 0 and the server's version
 * code is above the installed one, asks the version-check service to show an update dialog.
 * Upgrade type 2 sets the isForceUpdate bundle flag to true; any other type sets it false.
 * getLocalVersion reads the installed versionCode from the PackageManager.
 */
package com.peltetix.hualo.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.allenliu.versionchecklib.core.AVersionService;
import com.google.gson.Gson;
import com.peltetix.hualo.bean.VersionInfoBean;

public class VersionService extends AVersionService {
    @Override
    public void onResponses(AVersionService service, String response) {

        Gson gson = new Gson();
        VersionInfoBean versionInfoBean = gson.fromJson(response, VersionInfoBean.class);

        // Only a response code of 0 with a non-null data block is acted on; any other response
        // leaves the service without a dialog.
        if (versionInfoBean.getCode() == 0) {
            VersionInfoBean.DataBean dataBean = versionInfoBean.getData();
            if (dataBean != null) {
                // Integer.valueOf throws NumberFormatException if the server sends a non-numeric
                // version code.
                Integer versionCode = Integer.valueOf(dataBean.getVersionCode());

                // For example, server "12" against installed 11 shows the dialog, while server
                // "11" against installed 11 does nothing.
                if (versionCode > getLocalVersion(getApplication())) {
                    Bundle bundle = new Bundle();
                    if (dataBean.getUpgradeType() == 2){
                        bundle.putBoolean("isForceUpdate", true);
                    }else {
                        bundle.putBoolean("isForceUpdate", false);
                    }


                    service.showVersionDialog(dataBean.getDownloadUrl(), "发现新的版本，立即更新？",dataBean.getRemark(), bundle);
                }
            }
        }
    }



    /**
     * 获取本地软件版本号
     *
     * @param ctx
     * @return
     */
    public static int getLocalVersion(Context ctx) {
        // Stays 0 when the package lookup fails, so any positive server version then counts as
        // newer.
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

}
