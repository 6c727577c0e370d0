package com.peltetix.hualo.ui.mine;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

public class WriteCommentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_comment;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
    }
}
