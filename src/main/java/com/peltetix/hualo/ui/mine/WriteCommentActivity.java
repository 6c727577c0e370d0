/*
 * Screen for writing a review: getLayoutId hands BaseActivity the activity_write_comment layout,
 * initDatas sets the title text, and a tap on the back view finishes the activity.
 */
package com.peltetix.hualo.ui.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

/**
 * 写评价
 */
public class WriteCommentActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_comment;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
        titleTv.setText("评价");
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
}
