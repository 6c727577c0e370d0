package com.peltetix.hualo.ui;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
    }
}
