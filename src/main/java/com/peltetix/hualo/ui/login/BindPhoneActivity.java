package com.peltetix.hualo.ui.login;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

public class BindPhoneActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
    }
}
