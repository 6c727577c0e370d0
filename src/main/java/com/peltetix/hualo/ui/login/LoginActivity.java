package com.peltetix.hualo.ui.login;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

public class LoginActivity extends BaseActivity {
    public static int WxLogin = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
    }
}
