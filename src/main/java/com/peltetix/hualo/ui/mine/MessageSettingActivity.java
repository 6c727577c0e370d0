/*
 * Shows and changes whether push messages are on for the signed-in user. The switch starts from
 * the last state saved under the shared-preference key showNotificationDialog, then the userCenter
 * reply replaces it with the server's pushStatus. A tap sends the new state, and only a successful
 * reply saves it, while a failed one puts the switch back to the saved value. The saved preference
 * therefore holds the last state the server accepted.
 */
package com.peltetix.hualo.ui.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.bean.mine.User;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.PushContract;
import com.peltetix.hualo.contract.mine.SettingMessageContract;
import com.peltetix.hualo.presenter.mine.PushPersenter;
import com.peltetix.hualo.presenter.mine.SettingMessagePersenter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

/**
 * 消息设置
 */
public class MessageSettingActivity extends BaseActivity implements PushContract.PushView, SettingMessageContract.SettingMessageView {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.switch_push)
    Switch switchPush;
    private PushPersenter pushPersenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_setting;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
        titleTv.setText("消息设置");
        // Gives the switch a value before userCenter answers; false when nothing has been saved
        // yet.
        switchPush.setChecked((Boolean) SPUtils.get(mContext, "showNotificationDialog", false));
        pushPersenter = new PushPersenter();
        pushPersenter.attachView(this);
        SettingMessagePersenter persenter = new SettingMessagePersenter();
        persenter.attachView(this);
        persenter.userCenter();
    }

    @OnClick({R.id.back_tv, R.id.switch_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.switch_push:
                // A Switch flips itself before its click listener runs, so isChecked is already
                // the new state: turning it on sends "1", turning it off sends "0".
                pushPersenter.pushConfigs("1", switchPush.isChecked() ? "1" : "0");
                break;
        }
    }

    @Override
    public void userCenterSuccess(User user) {
        // Setting the state from code does not fire the click listener, so this does not send a
        // push setting back to the server.
        switchPush.setChecked(user.getPushStatus() == 1);
        SPUtils.put(mContext, "showNotificationDialog", user.getPushStatus() == 1);
    }

    @Override
    public void userCenterFail(String data) {
        ToastUtils.showToast(mContext, data);
    }

    @Override
    public void pushConfigsSuccess() {
        SPUtils.put(mContext, "showNotificationDialog", switchPush.isChecked());
        ToastUtils.showToast(mContext, "设置成功");
    }

    @Override
    public void pushConfigsFail(String error) {
        // Undoes the user's flip by restoring the state last saved on success.
        switchPush.setChecked((Boolean) SPUtils.get(mContext, "showNotificationDialog", false));
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }
}
