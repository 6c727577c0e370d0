/*
 * Runs the settings screen: it shows the cache size, opens message settings, clears the cache and
 * logs the user out. initDatas sets the titles, creates LogoutPersenter, attaches this activity as
 * its view and fills the cache-size label, so the click paths that use persenter depend on
 * initDatas having run. Taps on the four bound views arrive in onViewClicked, and clearing the
 * cache and logging out each ask for confirmation in a dialog first. The logout result comes back
 * through the LogoutView callbacks. On success the stored token is blanked and the screen closes.
 * On failure the message is shown, and goLogin sends the user to login.
 */
package com.peltetix.hualo.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.LogoutContract;
import com.peltetix.hualo.presenter.mine.LogoutPersenter;
import com.peltetix.hualo.utils.DataCleanUtil;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

public class SettingActivity extends BaseActivity implements LogoutContract.LogoutView {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.relat_message)
    RelativeLayout relatMessage;
    @BindView(R.id.relat_cache)
    RelativeLayout relatCache;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Null until initDatas runs; it is used only by the OK button of the logout dialog.
     */
    private LogoutPersenter persenter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        backTv.setText("");
        titleTv.setText("设置");
        persenter = new LogoutPersenter();
        persenter.attachView(this);
        // Runs last, after the presenter is attached, so the label is filled once the screen is
        // ready.
        initCacheData();
    }


    /**
     * Rebuilds the size label from DataCleanUtil. Any exception is only printed, and the label
     * keeps its previous text. It is called at start and again after a clear, so the label shows
     * the emptied cache.
     */
    private void initCacheData() {
        try {
            tvClear.setText(DataCleanUtil.getTotalCacheSize(mContext).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back_tv, R.id.relat_message, R.id.relat_cache, R.id.tv_exitlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.relat_message:
                // The intent is built before the check, but the activity starts only when the
                // network is available; otherwise a no_net toast is shown.
                Intent intent = new Intent(mContext,MessageSettingActivity.class);
                if(NetworkUtils.isAvailable(mContext)){
                    startActivity(intent);
                }else{
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
            case R.id.relat_cache:
                // The dialog is offered only while the size label has text; otherwise the tap does
                // nothing.
                if(!tvClear.getText().equals("")){
                    final ICommonDialog cacheDialog = CommonDialogFactory.createDialogByType(this, 103);
                    cacheDialog.setTitleText("提示");
                    cacheDialog.setContentText("是否清空缓存？");
                    cacheDialog.setCancelBtn("取消", null);
                    cacheDialog.setOkBtn("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The order is clear, dismiss, toast, then recompute, so the label
                            // updates after the cache is gone.
                            DataCleanUtil.clearAllCache(mContext);
                            cacheDialog.dismiss();
                            ToastUtils.showToast(mContext,"清除成功");
                            initCacheData();
                        }
                    });
                    cacheDialog.setCanceledOnTouchOutside(true);
                    cacheDialog.show();
                }
                break;


            case R.id.tv_exitlogin:
                final ICommonDialog exitDialog = CommonDialogFactory.createDialogByType(this, 103);
                exitDialog.setTitleText("提示");
                exitDialog.setContentText("确定退出登录？");
                exitDialog.setCancelBtn("取消", null);
                exitDialog.setOkBtn("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The outcome does not come back here but through LogoutSuccess or
                        // LogoutFail; the dialog closes right away in either case.
                        persenter.Logout();
                        exitDialog.dismiss();
                    }
                });
                exitDialog.setCanceledOnTouchOutside(true);
                exitDialog.show();
                break;
        }
    }

    @Override
    public void LogoutSuccess() {
        // The stored token is overwritten with an empty string rather than removed, and then the
        // screen finishes.
        SPUtils.put(mContext, "token", "");
        finish();
    }

    @Override
    public void LogoutFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    /**
     * showError and complete are required by the view contract and do nothing on this screen.
     */
    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }
}
