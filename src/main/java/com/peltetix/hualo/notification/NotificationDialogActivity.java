/*
 * Shows a push message as a dialog-styled activity on top of the running app.
 * MyUmengMessageHandler launches it with the parsed NotificationBean under the "bean" extra.
 * initDatas fills the title and text from the bean's body and labels the two buttons. Cancel or a
 * tap on the background view closes it. Confirm follows the same skipType rules as a notification
 * tap: users with a token go to UiUtils.goBannerIntent, others go to LoginActivity, and messages
 * without a target just close.
 */
package com.peltetix.hualo.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.imovielibrary.utils.SPUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.bean.NotificationBean;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.peltetix.hualo.utils.UiUtils;

/**
 * @describe  自己写一个dialog
 */
public class NotificationDialogActivity extends BaseActivity {
    @BindView(R.id.common_dialog_title_text)
    TextView commonDialogTitleText;
    @BindView(R.id.common_dialog_content_text)
    TextView commonDialogContentText;
    @BindView(R.id.common_dialog_cancel_btn)
    TextView commonDialogCancelBtn;
    @BindView(R.id.common_dialog_btn_middle_divider)
    View commonDialogBtnMiddleDivider;
    @BindView(R.id.common_dialog_ok_btn)
    TextView commonDialogOkBtn;

    private NotificationBean notificationBean;

    @Override
    public int getLayoutId() {
        // Android only honours requestWindowFeature before the content view is set, so this call
        // relies on getLayoutId running first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题栏
        return R.layout.activity_notification;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        // Any status-bar setup already applied for this activity is torn down before color33000000
        // is applied.
        ImmersionBar.with(this).destroy();
        ImmersionBar.with(this).statusBarColor(R.color.color33000000).init();

        // The bean and its body must be present; a missing extra or body throws
        // NullPointerException on the next lines.
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("bean");
        commonDialogTitleText.setText(notificationBean.getBody().getTitle());
        commonDialogContentText.setText(notificationBean.getBody().getText());
        commonDialogOkBtn.setText("确认");
        commonDialogCancelBtn.setText("取消");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // NotificationDialogActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.common_dialog_cancel_btn, R.id.common_dialog_ok_btn, R.id.view_bg_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_bg_notification:
                finish();
                break;
            case R.id.common_dialog_cancel_btn:
                finish();
                break;
            case R.id.common_dialog_ok_btn:

                if (notificationBean.getExtra() != null) {
                    if (notificationBean.getExtra().getSkipType() != null) {
                        // skipType must be numeric here as well, or Integer.valueOf throws.
                        int type = Integer.valueOf(notificationBean.getExtra().getSkipType());
                        String idOrUrl = notificationBean.getExtra().getSkipValue();

                        String token = (String) SPUtils.get(this, "token", "");
                        if (!token.equals("")) {

                            // The dialog stays open after navigating; only the branches without a
                            // target call finish.
                            UiUtils.goBannerIntent(this, type, idOrUrl);
                        } else {
                            // No NEW_TASK flag is needed because this starts from an Activity
                            // context.
                            Intent intent = new Intent(this, LoginActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
        }

    }
}
