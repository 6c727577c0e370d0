/*
 * Shows whether a WeChat account is bound, using the "bindwx" and "wxNickName" intent extras, and
 * lets the user change that state. A tap on the WeChat row, when the account is bound, opens a
 * confirm dialog whose OK button asks UnBindWxPersenter to unbind. The presenter's callbacks then
 * close the screen or show a toast. When unbound, the tap checks that WeChat is installed and,
 * after a confirm, sends a SendAuth request through the IWXAPI registered in initDatas. The screen
 * closes at once, so the auth answer is handled outside this class. initDatas must run before any
 * click, because both branches read bindwx and use msgApi or the presenter.
 */
package com.peltetix.hualo.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.UnBindWxContract;
import com.peltetix.hualo.presenter.mine.UnBindWxPersenter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.wxapi.Constant;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ThirdPartyActivity extends BaseActivity implements UnBindWxContract.View {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.line_wechat)
    LinearLayout lineWechat;
    @BindView(R.id.btn_submission)
    Button btnSubmission;
    @BindView(R.id.tv_bindWx)
    TextView tvBindWx;

    /**
     * Created and registered in initDatas, and used only by the OK button in showGoWXDialog.
     */
    private IWXAPI msgApi;
    /**
     * Attached to this view in initDatas, and reports back through postUnBindWxSuccessful,
     * postUnBindWxWxFail, goLogin and the other contract methods.
     */
    private UnBindWxPersenter persenter;
    /**
     * Static, so it outlives this screen: it is set to 1 just before the auth request and reset to
     * 0 by WXEntryActivity once WeChat answers.
     */
    public static int WxCode = 0;
    /**
     * "1" means bound, and any other non-null value is treated as unbound. The caller must supply
     * the extra, since equals is called on it directly.
     */
    private String bindwx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_party;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        bindwx = getIntent().getStringExtra("bindwx");
        // A bound account shows the nickname extra in black, and otherwise the label reads "not
        // bound" (未绑定) in the theme colour.
        if (bindwx.equals("1")) {
            String wxNickName = getIntent().getStringExtra("wxNickName");
            tvBindWx.setText(wxNickName);
            tvBindWx.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvBindWx.setText("未绑定");
            tvBindWx.setTextColor(getResources().getColor(R.color.theme_color));
        }
        // The same app id is passed to createWXAPI and registerApp.
        msgApi = WXAPIFactory.createWXAPI(mContext, Constant.WE_CHAT_APP_ID);
        // 将该app注册到微信
        msgApi.registerApp(Constant.WE_CHAT_APP_ID);

        persenter = new UnBindWxPersenter();
        persenter.attachView(this);
    }

    @OnClick({R.id.back_tv, R.id.line_wechat, R.id.btn_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.line_wechat:
                // The click decides from the bindwx value read in initDatas, not from any state
                // returned by the presenter.
                if (bindwx.equals("1")) {
                    showDialog();
                } else {
                    goWX();
                }
                break;
            case R.id.btn_submission:

                break;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void complete() {

    }

    @Override
    public void postUnBindWxSuccessful() {
        // Closes the screen on a successful unbind; the status label here is not updated first.
        finish();
    }

    @Override
    public void postUnBindWxWxFail(String msg) {
        // Shows the failure message from the presenter as-is.
        ToastUtils.showToast(mContext, msg);
    }

    private void showDialog() {

        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(this, 1);
        dialog.setTitleText("您是否要解除绑定？解除后使用第三方登录需重新绑定。");

        // The OK button says "解除" (unbind) and the cancel button "取消" (cancel).
        dialog.setOkBtn("解除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes, and the outcome arrives later
                // through postUnBindWxSuccessful or postUnBindWxWxFail.
                persenter.postUnBindWx();
                dialog.dismiss();
            }
        });

        dialog.setCancelBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Tapping outside the dialog dismisses it without unbinding.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 微信已安装时去授权，否则提示未安装
     */
    private void goWX() {
        boolean isWeixinAvilible = UiUtils.isWeixinAvilible(mContext);

        // Installed WeChat leads to a confirm before the app switch, and otherwise only a notice
        // is shown.
        if (isWeixinAvilible == true) {
            showGoWXDialog();
        } else {
            showUninstallDialog();
        }
    }

    /**
     * 未安装微信对话框
     */
    private void showUninstallDialog() {
        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(ThirdPartyActivity.this, 4);
        // This dialog only informs the user, and its single OK button just dismisses it.
        dialog.setTitleText("您未安装“微信”应用程序，\n请下载最新版本");

        dialog.setOkBtn(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 去微信授权界面
     */
    private void showGoWXDialog() {
        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(ThirdPartyActivity.this, 1);
        // The dialog asks for permission for the app to open WeChat before any request is sent.
        dialog.setTitleText("“花螺GO”想要打开“微信”");

        dialog.setOkBtn(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WxCode is set before sendReq, so the flag is already 1 when WeChat answers.
                WxCode = 1;
                SendAuth.Req req = new SendAuth.Req();
                // "snsapi_userinfo" asks WeChat for user-info authorisation, and the state string
                // is returned unchanged in WeChat's response.
                req.scope = "snsapi_userinfo";
                req.state = "hualuo_app";
                msgApi.sendReq(req);
                dialog.dismiss();
                // The activity finishes right after sending, so the auth result cannot come back
                // to this instance.
                ThirdPartyActivity.this.finish();
            }
        });
        dialog.setCancelBtn(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
