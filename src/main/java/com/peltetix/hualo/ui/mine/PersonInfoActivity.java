package com.peltetix.hualo.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.ToolbarActivity;

import butterknife.BindView;

public class PersonInfoActivity extends ToolbarActivity {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_third)
    ImageView imgThird;
    @BindView(R.id.btn_exit)
    Button btnExit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
    }

    @Override
    protected void onViewClicked(View view) {
        super.onViewClicked(view);
    }
}
