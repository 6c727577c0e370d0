package com.peltetix.hualo.ui.home;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

public class CaptureActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
    }
}
