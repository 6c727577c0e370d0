/*
 * Base for activities: onCreate inflates the subclass's layout, binds its annotated views, sets
 * mContext, then calls configViews and then initDatas, so both hooks can use bound views and
 * mContext.
 */
package com.peltetix.hualo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        configViews();
        initDatas();
    }

    public abstract int getLayoutId();

    public abstract void configViews();

    public abstract void initDatas();
}
