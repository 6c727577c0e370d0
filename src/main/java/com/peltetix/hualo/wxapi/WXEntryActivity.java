/*
 * Receives the WeChat SDK results for sign-in, sharing and mini-program launches that other
 * screens started, and turns each into the matching server call. onCreate passes the launching
 * intent to IWXAPI.handleIntent, which calls back onResp. An auth code goes to a bind or login
 * presenter, chosen by static flags in ThirdPartyActivity, SingInActivity and LoginActivity. A
 * successful share is reported through ShareSuccessPersenter when BindActivity.ShareId is set. The
 * activity attaches itself as the view of each presenter it creates, so the presenter callbacks
 * below show toasts, open follow-up screens and finish it.
 */
package com.peltetix.hualo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.bean.login.Login;
import com.example.imovielibrary.bean.mine.ShareSuccess;
import com.example.imovielibrary.utils.LogUtils;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.contract.login.LoginContract;
import com.peltetix.hualo.contract.mine.BindWxContract;
import com.peltetix.hualo.contract.mine.LogoutContract;
import com.peltetix.hualo.contract.mine.ShareSuccessContract;
import com.peltetix.hualo.presenter.login.LoginPersenterCompl;
import com.peltetix.hualo.presenter.mine.BindWxPersenter;
import com.peltetix.hualo.presenter.mine.LogoutPersenter;
import com.peltetix.hualo.presenter.mine.ShareSuccessPersenter;
import com.peltetix.hualo.ui.boss.BindActivity;
import com.peltetix.hualo.ui.login.BindPhoneActivity;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.peltetix.hualo.ui.mine.SingInActivity;
import com.peltetix.hualo.ui.mine.ThirdPartyActivity;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：微信终端回调相应
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, LoginContract.LoginView
        , BindWxContract.View, LogoutContract.LogoutView, ShareSuccessContract.ShareSuccessContractView {

    /**
     * Compared against BaseResp.getType(). The values 1 and 2 equal the SDK's command types for an
     * auth request and for sending a message to WeChat.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    /**
     * Kept in a field only for the WeChat login path; the bind, logout and share presenters are
     * local to the method that creates them.
     */
    private LoginPersenterCompl compl;

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK instance must be created with the same app id the request was sent with, and it
        // must exist before handleIntent dispatches to onReq or onResp.
        api = WXAPIFactory.createWXAPI(this, Constant.WE_CHAT_APP_ID);
        api.handleIntent(getIntent(), this);

    }

    @Override
    public void postBindWxSuccessful(int type) {
        // The bind call reports success with a type code. Type 50001 opens the already-bound
        // dialog instead of closing, so the user can pick unbind. Any other type just finishes.
        if (type == 50001) {
            showDialogError();
        } else {
            finish();
        }
    }

    @Override
    public void postBindWxFail(int err, String msg) {
        // The same code on the failure path only shows a toast that the WeChat account is already
        // bound. Every failure then finishes.
        if (err == 50001) {
            ToastUtils.showToast(this,"当前微信号已经绑定用户");
        }
        finish();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(this);
    }

    @Override
    public void loginsuccess(Login login) {
        // The registration coin reward is stored as a string, because the int is concatenated with
        // "".
        SPUtils.put(WXEntryActivity.this, "hualocoin", login.getRegisterAwardHualoCoin() + "");
        // When hasMobile is 0, the account has no phone yet. The WeChat bind id is forwarded so
        // BindPhoneActivity can finish registration, but that screen only opens when the network
        // is available.
        if (login.getHasMobile() == 0) {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("bindId", login.getWxBindId());
            if (NetworkUtils.isAvailable(this)) {
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showLongToast(this, getResources().getString(R.string.no_net));
                finish();
            }

        } else {
            // The token is written to SPUtils and read back. It is posted only if the stored value
            // is non-empty.
            SPUtils.put(WXEntryActivity.this, "token", login.getToken());
            String token = (String) SPUtils.get(WXEntryActivity.this, "token", "");
            if (!token.equals("")) {
                // The bare token string is posted on the default EventBus, so any subscriber to
                // String events receives it.
                EventBus.getDefault().post(token);
                ToastUtils.showLongToast(WXEntryActivity.this, "操作成功");
                finish();
            }
        }
    }

    @Override
    public void loginfail(int err, String msg) {
        ToastUtils.showLongToast(this, msg);
        finish();
    }

    @Override
    public void LogoutFail(String error) {
        ToastUtils.showLongToast(this, error);
        finish();
    }

    @Override
    public void LogoutSuccess() {
        // After the unbind chosen in the dialog succeeds, LoginActivity opens with type "wxbind",
        // but only when the network is available. Otherwise a no-network toast is shown.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("type", "wxbind");
        if (NetworkUtils.isAvailable(this)) {
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showLongToast(this, getResources().getString(R.string.no_net));
            finish();
        }
    }

    @Override
    public void postpullnewShareSuccessFail(String error) {
        ToastUtils.showToast(this, error);
        finish();
    }

    @Override
    public void postpullnewShareSuccessSuccess(ShareSuccess success) {
        ToastUtils.showLongToast(this, "分享成功");
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Each branch keys on the response command type. Any type not handled here just finishes.
        if (baseResp.getType() == RETURN_MSG_TYPE_LOGIN) {
            //登录回调
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                //用户同意
                String code = ((SendAuth.Resp) baseResp).code;
                // ThirdPartyActivity.WxCode and SingInActivity.WxCodeBind are each checked on
                // their own. So each flag that equals 1 starts its own bind request with the same
                // code.
                if (ThirdPartyActivity.WxCode == 1) {
                    BindWxPersenter bindWxPersenter = new BindWxPersenter();
                    bindWxPersenter.attachView(WXEntryActivity.this);
                    bindWxPersenter.postBindWx(code);
                }
                if (SingInActivity.WxCodeBind == 1) {
                    BindWxPersenter bindWxPersenter = new BindWxPersenter();
                    bindWxPersenter.attachView(WXEntryActivity.this);
                    bindWxPersenter.postBindWx(code);
                }
                // The login flag is cleared before logging in with login type 3 and the auth code.
                // That way a later auth response is not taken as a login too.
                if (LoginActivity.WxLogin == 1) {
                    LoginActivity.WxLogin = 0;
                    compl = new LoginPersenterCompl();
                    compl.attachView(WXEntryActivity.this);
                    compl.login("", "", "", 3, 0, code);
                }
                // The check runs after WxLogin is cleared, so only the bind flags keep the
                // activity open to wait for a presenter callback.
                if (ThirdPartyActivity.WxCode == 1 || SingInActivity.WxCodeBind == 1 || LoginActivity.WxLogin == 1) {
                } else {
                    finish();
                }
                LogUtils.i("-----------");
            } else {
                ToastUtils.showLongToast(this, baseResp.errCode + "操作失败");
                finish();
            }
            ThirdPartyActivity.WxCode = 0;
            SingInActivity.WxCodeBind = 0;
        }else if(baseResp.getType() == RETURN_MSG_TYPE_SHARE){//分享回调
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A non-zero BindActivity.ShareId means the share must be reported to the server.
                // Its callback then shows the toast and finishes. With zero, the toast is shown
                // directly.
                if(BindActivity.ShareId!=0) {
                    ShareSuccessPersenter shareSuccessPersenter = new ShareSuccessPersenter();
                    shareSuccessPersenter.attachView(WXEntryActivity.this);
                    shareSuccessPersenter.postPullnewShareSuccess(BindActivity.ShareId+"");
                }else{
                    ToastUtils.showLongToast(this, "分享成功");
                    finish();
                }
            }else{
                ToastUtils.showLongToast(this, "分享失败");
                finish();
            }

        }else if(baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            // The mini-program's extMsg is only logged, and the activity then closes.
            LogUtils.i(((WXLaunchMiniProgram.Resp) baseResp).extMsg+"--------------------------");
            finish();
        }else {
            finish();
        }
    }


    /**
     * 微信已被绑定时的提示，可选择解绑
     **/
    private void showDialogError() {
        // Dialog type 1 from the factory has both an OK button and a cancel button. The cancel
        // button is relabelled below as unbind.
        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(this
                , 1);
        dialog.setTitleText("绑定失败，该微信已被绑定过，您可以进行解绑微信，或者更换绑定微信");
        dialog.setOkBtn("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // Unbinding logs the user out through LogoutPersenter. LogoutSuccess or LogoutFail then
        // decides where to go next.
        dialog.setCancelBtn("解绑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LogoutPersenter logoutPersenter = new LogoutPersenter();
                logoutPersenter.attachView(WXEntryActivity.this);
                logoutPersenter.Logout();
            }
        });
        // Touching outside keeps the dialog, so the user leaves through one of its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
