package com.peltetix.hualo.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

public class SubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.btn_back)
    Button btnBack;


    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_success;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        // The title is set in code rather than in the layout.
        titleTv.setText("我要提现");
    }

    @OnClick({R.id.back_tv, R.id.btn_back})
    public void onViewClicked(View view) {
        // Both ids lead to finish(), and any other id falls through without effect.
        switch (view.getId()) {
            case R.id.back_tv:
                this.finish();
                break;
            case R.id.btn_back:
                this.finish();
                break;
        }
    }
}
