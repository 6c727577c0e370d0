package com.peltetix.hualo.ui.boss;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

public class ApprenticeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_apprentice;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
    }
}
