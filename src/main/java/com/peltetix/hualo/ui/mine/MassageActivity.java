package com.peltetix.hualo.ui.mine;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

public class MassageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_massage;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
    }
}
