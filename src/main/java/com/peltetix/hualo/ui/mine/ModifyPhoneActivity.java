/*
 * Shows the stored phone number, formatted by UiUtils.settingphone, and opens
 * VerificationPhoneActivity to change it after a confirmation dialog. The number is read from
 * SPUtils under "phone" in configViews and again in onResume, so it is refreshed whenever the
 * screen returns to the front.
 */
package com.peltetix.hualo.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_modify_phone)
    Button btnModifyPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initDatas() {
        titleTv.setText("修改手机号");
    }

    @Override
    public void configViews() {
        // A missing key falls back to an empty string, which is passed to settingphone unchanged.
        String phone = (String) SPUtils.get(mContext, "phone", "");
        String maskedPhone = UiUtils.settingphone(phone);
        tvPhone.setText(maskedPhone);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so a number stored while another screen was in front appears
        // here on return.
        String phone = (String) SPUtils.get(mContext, "phone", "");
        String maskedPhone = UiUtils.settingphone(phone);
        tvPhone.setText(maskedPhone);
    }

    //修改手机号前对话框
    private void showModifyPhoneDialog() {
        // Builds a confirm/cancel dialog warning that after the change only the new number can be
        // used to log in.
        final ICommonDialog dialogByType = CommonDialogFactory.createDialogByType(this, 8);
        dialogByType.setTitleText("将手机号修改之后只能使用新绑定的手机号登录花螺GO,是否确认修改？");
        dialogByType.setOkBtn("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then opens verification only if NetworkUtils reports
                // a connection; otherwise a long no-network toast shows.
                dialogByType.dismiss();
                Intent intent = new Intent(ModifyPhoneActivity.this, VerificationPhoneActivity.class);
                if (NetworkUtils.isAvailable(ModifyPhoneActivity.this)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(ModifyPhoneActivity.this, getResources().getString(R.string.no_net));
                }

            }
        });
        dialogByType.setCancelBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogByType.dismiss();
            }
        });
        // Tapping outside the dialog just closes it, the same as cancel.
        dialogByType.setCanceledOnTouchOutside(true);
        dialogByType.show();
    }

    @OnClick({R.id.back_tv, R.id.btn_modify_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_modify_phone:
                showModifyPhoneDialog();
                break;
        }
    }


}
