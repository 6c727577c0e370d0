package com.peltetix.hualo.ui.mine;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

public class MessageSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_setting;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
    }
}
