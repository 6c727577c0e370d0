/*
 * Shows a fixed explanation screen: it supplies its layout id, sets the title text once data is
 * initialised, and closes when the back view is clicked.
 */
package com.peltetix.hualo.ui.home;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

public class ShopCheckExplainActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @Override
    public void initDatas() {
        // The title is fixed text, so nothing about it depends on intent data.
        titleTv.setText("说明");
    }

    @Override
    public void configViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_check_explain;
    }


    /**
     * Clicking the back view only finishes this activity and returns to the screen below it.
     */
    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
}
