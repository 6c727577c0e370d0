/*
 * Launch screen: configViews creates and attaches the presenter, initDatas asks it for the guide
 * list, and the presenter answers through goMain or failMain. On success every guide's URL is
 * stored in preferences under its name, and the version service is started when an appVersion URL
 * was stored. The activity then opens the guide screen on first launch or the main screen
 * otherwise, and finishes.
 */
package com.peltetix.hualo.ui;

import android.content.Intent;
import android.net.Uri;

import com.example.imovielibrary.bean.Guide;
import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.SplashContract;
import com.peltetix.hualo.service.VersionService;
import com.peltetix.hualo.presenter.SplashPersenter;
import com.peltetix.hualo.ui.guide.GuideActivity;
import com.peltetix.hualo.utils.ToastUtils;

import java.util.List;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    private SplashPersenter persenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void configViews() {
        persenter = new SplashPersenter();
        persenter.attachView(this);
    }

    @Override
    public void initDatas() {
        persenter.getApiGuides();
    }

    @Override
    public void goMain(HttpResult<List<Guide>> httpResult) {
        // A later guide with the same name overwrites an earlier one.
        for (Guide guide : httpResult.getData()) {
            SPUtils.put(mContext, guide.getName(), guide.getUrl());
        }
        // the guide holds the version check's URL
        String appVersion = (String) SPUtils.get(mContext, "appVersion", "");
        if (!appVersion.equals("")) {
            startService(new Intent(mContext, VersionService.class).setData(Uri.parse(appVersion)));
        }
        // The flag is written before leaving, so later launches find it set and go to
        // MainActivity.
        if (((String) SPUtils.get(mContext, "isGuide", "")).equals("")) {
            SPUtils.put(mContext, "isGuide", "true");
            startActivity(new Intent(mContext, GuideActivity.class));
        } else {
            startActivity(new Intent(mContext, MainActivity.class));
        }
        finish();
    }

    @Override
    public void failMain(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
}
