/*
 * Abstract activity whose subclasses share a toolbar with back text, a title and a right-hand
 * image. Its view binding fills the three fields and routes taps on the back text to
 * onViewClicked, which closes the activity.
 */
package com.peltetix.hualo.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetix.hualo.R;

/**
 * This is Super Activity which has toolbar
 */
public abstract class ToolbarActivity extends BaseActivity {


    @BindView(R.id.right_iv)
    protected ImageView rightIv;

    @BindView(R.id.title_tv)
    protected TextView titleTv;

    /**
     * Package-private, unlike the other two fields, so subclasses in other packages change it only
     * through setBackTitle.
     */
    @BindView(R.id.back_tv)
    TextView backTv;


    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }


    /**
     * backTv is filled by the view binding and set back to null by unbind, so this only works
     * while the bindings are live.
     */
    protected void setBackTitle(String title) {
        backTv.setText(title);
    }

    protected void setBarTitle(String title) {
        titleTv.setText(title);
    }


    /**
     * The switch handles only back_tv, the one id bound to this handler, so any other id does
     * nothing.
     */
    @OnClick(R.id.back_tv)
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
        }
    }
}
