/*
 * Shows the invite screen: it asks BindPersenter for invite data and fills the reward texts,
 * notice ticker and invite code from the returned Bind, then reacts to taps. Tapping share calls
 * postAddPullnewShare, whose success callback opens a bottom sheet; each choice checks that WeChat
 * is installed, renders a layout holding an image built from the share URL into a bitmap and sends
 * it through the WeChat SDK. Entering a code goes through a dialog that posts it and reloads the
 * data on success. The loaded Bind stays in a field for copying, and the static ShareId holds the
 * latest share id until destroy.
 */
package com.peltetix.hualo.ui.boss;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.bean.Share;
import com.example.imovielibrary.bean.boss.Bind;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.boss.BindContract;
import com.peltetix.hualo.presenter.boss.BindPersenter;
import com.peltetix.hualo.utils.BitmpTools;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.utils.ZXingUtils;
import com.peltetix.hualo.view.NoticeView;
import com.peltetix.hualo.wxapi.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @describe: 老板页面
 */
public class BindActivity extends BaseActivity implements BindContract.View {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.noticeView)
    NoticeView noticeView;
    @BindView(R.id.tv_inviteIntegral)
    TextView tvInviteIntegral;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_registerHualoCoin)
    TextView tvRegisterHualoCoin;
    @BindView(R.id.tv_h5InviteUrl)
    TextView tvH5InviteUrl;
    @BindView(R.id.tv_bind1)
    TextView tvBind1;
    @BindView(R.id.tv_bind2)
    TextView tvBind2;
    @BindView(R.id.tv_write_invit)
    TextView tvWriteInvit;
    @BindView(R.id.tv_share_invit)
    TextView tvShareInvit;
    @BindView(R.id.tv_invit_code)
    TextView tvInvitCode;
    @BindView(R.id.tv_code_invit_code)
    TextView tvCodeInvitCode;

    /**
     * Last invite data from the presenter, replaced on every successful load, including the reload
     * after a code is submitted.
     */
    private Bind bind;
    //微信，图片分享
    private IWXAPI msgApi;
    /**
     * Side length in pixels of the square thumbnail sent with a shared image; both sides use it,
     * so a non-square capture is stretched.
     */
    private int THUMB_SIZE = 120;
    /**
     * Created and attached in initDatas; every request on this screen goes through it and answers
     * through the BindContract.View callbacks below.
     */
    private BindPersenter persenter;
    /**
     * Static, so it outlives this instance; it is set from each successful share request and reset
     * to 0 in onDestroy.
     */
    public static int ShareId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initDatas() {
        titleTv.setText("邀请收徒");
        // The view is attached before the first request so that the presenter has a target for the
        // success or failure callback.
        persenter = new BindPersenter();
        persenter.attachView(this);
        persenter.getInviteApprentice();
    }

    @Override
    public void configViews() {
        // The WeChat API object is created and registered with the app id here; shareWX sends
        // through it.
        msgApi = WXAPIFactory.createWXAPI(mContext, Constant.WE_CHAT_APP_ID);
        msgApi.registerApp(Constant.WE_CHAT_APP_ID);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void getInviteApprenticeSuccessful(Bind bind) {
        // Stored so the copy button can read the invite code later; until then the copy case does
        // nothing.
        this.bind = bind;
        tvInvitCode.setText("我的邀请码"+bind.getInviteCode());
        // setFlags replaces the paint's flags with the underline flag rather than adding it.
        tvInvitCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvInviteIntegral.setText("每成功邀请一位用户，将获得" + bind.getInviteIntegral() + "贡献度奖励。");
        tvCommission.setText("被邀请用户在平台每笔消费，您将永久获得用户实付金额的 " + bind.getCommission() + "花螺币，次日根据花螺币占比参与分红。");
        tvRegisterHualoCoin.setText(Html.fromHtml("可以告诉您的朋友，注册可领<font color='#FD3C02'>" + bind.getRegisterHualoCoin() + "个花螺币</font>，可 参与次日分红。"));
        // Only a hasBoss value of exactly 1 hides the entry for entering a code; 0 or any other
        // value shows it.
        if (bind.getHasBoss()==1){
            tvWriteInvit.setVisibility(View.GONE);
        }else {
            tvWriteInvit.setVisibility(View.VISIBLE);
        }
        noticeView.addNotice(bind.getTipList());
        noticeView.startFlipping();
        tvBind1.setText(Html.fromHtml("邀请您的家人、朋友、同事同学<font color='#FD3C02'>成功率最高</font>。"));
        tvBind2.setText(Html.fromHtml("分享到3个以上微信群，成功邀请的几率提升<font color='#FD3C02'>200%</font>。"));
    }

    @Override
    public void getInviteApprenticeFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void postInvitSuccessful() {
        ToastUtils.showToast(mContext, "提交成功");
        // Reloads the invite data so that the screen reflects the submitted code, for example
        // hiding the entry once hasBoss becomes 1.
        persenter.getInviteApprentice();
    }

    @Override
    public void postInvitFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void postAddPullnewShareSuccessful(Share share) {
        // The sheet is bound to this share's URL, so each share request opens a fresh sheet.
        showDialog(share.getShareUrl());
        ShareId=share.getShareId();
    }

    @Override
    public void postAddPullnewShareFail(String msg) {
        ToastUtils.showToast(mContext, msg);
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

    /**
     * 分享弹窗
     *
     * @param shareUrl 分享链接
     */
    public void showDialog(final String shareUrl) {
        // A new dialog is built on each call; nothing keeps a reference to it beyond the click
        // listeners below.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AppTheme).create();
        View view = View.inflate(mContext, R.layout.basetools_popup_bottom, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        // show() comes before setContentView because showing an AlertDialog the first time
        // installs its own layout, which would replace a view set earlier; the size and dim
        // settings are applied after it for the same reason.
        dialog.show();
        window.setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Assigning flags replaces the window's flag set with only the dim flag, and the dim
        // amount 0.5 darkens the screen behind by half.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        LinearLayout layoutPopupSession = view.findViewById(R.id.layout_popup_session);
        LinearLayout layoutPopupLine = view.findViewById(R.id.layout_popup_line);
        LinearLayout layoutPopupFavorite = view.findViewById(R.id.layout_popup_favorite);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layoutPopupSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numbers 1, 2 and 3 map to chat, timeline and favorites in shareWX; the sheet
                // closes whether or not the share goes ahead.
                goWX(1, shareUrl);
                dialog.dismiss();
            }
        });
        layoutPopupLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWX(2, shareUrl);
                dialog.dismiss();
            }
        });
        layoutPopupFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWX(3, shareUrl);
                dialog.dismiss();
            }
        });
    }

    private void goWX(int shareType, String shareUrl) {
        // Without WeChat installed nothing is rendered or sent; only the notice dialog appears.
        if (UiUtils.isWeixinAvilible(this)) {
            shareWX(shareType, shareUrl);
        } else {
            showUninstallDialog();
        }
    }

    /**
     * 弹出未安装微信的弹框
     */
    private void showUninstallDialog() {
        // Dialog type 4 from the library is used with a single OK button that just closes it.
        final ICommonDialog dialogByType = CommonDialogFactory.createDialogByType(BindActivity.this, 4);
        dialogByType.setTitleText("您未安装“微信”应用程序，\n请下载最新版本");
        dialogByType.setOkBtn(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogByType.dismiss();
            }
        });
        dialogByType.setCanceledOnTouchOutside(true);
        dialogByType.show();
    }

    /**
     * 显示弹窗，填写邀请码
     */
    private void showInvitCode() {
        final ICommonDialog dialogByType = CommonDialogFactory.createDialogByType(BindActivity.this, 6);
        dialogByType.setTitleText("填写邀请码");
        dialogByType.setOkBtn("提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only input of exactly 6 characters is posted, and the dialog then closes; for
                // example "12345" shows the error toast and leaves the dialog open for correction.
                if (dialogByType.getEditText().length() == 6) {
                    persenter.postInviteCode(dialogByType.getEditText());
                    dialogByType.dismiss();
                } else {
                    ToastUtils.showToast(mContext, "请输入正确的邀请码！");
                }
            }
        });
        dialogByType.setCanceledOnTouchOutside(true);
        dialogByType.show();
    }

    private void shareWX(int shareType, String shareUrl) {

        View view = getLayoutInflater().inflate(R.layout.activity_invit, null);
        ImageView imgInvit = view.findViewById(R.id.img_invit);
        // The image is built from the share URL at 300 by 300 pixels and placed in the layout
        // before it is captured.
        Bitmap qrBitmap = ZXingUtils.createQRImage(shareUrl, 300, 300);
        imgInvit.setImageBitmap(qrBitmap);
        view.setDrawingCacheEnabled(true); //获取View的DrawingCache
        // The layout is inflated without a parent and is never shown, so it is measured with
        // UNSPECIFIED specs to take the size its content wants.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        // Layout must run after measure; without a size the drawing cache taken next would be
        // empty.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()); //将View大小重新设置为自适应内容的大小
        Bitmap bitmap = view.getDrawingCache();
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // A 300 by 500 capture, for example, becomes a 120 by 120 thumbnail, losing its aspect
        // ratio.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = BitmpTools.bmpToByteArray(thumbBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // Type 1 sends to a chat and 2 to the timeline; any other value, not only 3, goes to
        // favorites.
        if (shareType == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (shareType == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        }

        // The request is handed to the WeChat app; the result is not handled in this class.
        msgApi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Gives a per-request id, for example "img" followed by the current milliseconds; a null
        // type yields the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @OnClick({R.id.back_tv, R.id.tv_write_invit, R.id.tv_share_invit, R.id.tv_invit_code, R.id.tv_code_invit_code, R.id.tv_h5InviteUrl})
    public void onViewClicked(View view) {
        // Shared by the two cases that open InvitH5Activity; each assigns it before use.
        Intent intent;
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.tv_write_invit:
                showInvitCode();
                break;
            case R.id.tv_share_invit:
                persenter.postAddPullnewShare();
                break;
            case R.id.tv_invit_code:
                intent = new Intent(mContext, InvitH5Activity.class);
                // The URL comes from shared preferences under "h5InviteCode" and defaults to an
                // empty string when nothing has been saved.
                intent.putExtra("targetUrl",(String) SPUtils.get(mContext,"h5InviteCode", ""));
                // The intent is built first, but the page opens only when a network is available;
                // otherwise a long toast shows the no-network text.
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
            case R.id.tv_code_invit_code:
                ClipboardManager clipboard;
                clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // There is no code to copy before the invite data has loaded, as bind is still null
                // until then.
                if (bind == null) {
                    break;
                }
                ClipData myClip = ClipData.newPlainText("InvitCode", bind.getInviteCode());
                clipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mContext, "复制成功" );
                break;
            case R.id.tv_h5InviteUrl:
                intent = new Intent(mContext, InvitH5Activity.class);
                if (NetworkUtils.isAvailable(mContext)) {
                    // This page reads its URL from the "h5Invite" preference and also passes type
                    // "invit", which the invite-code page above does not.
                    intent.putExtra("targetUrl",(String) SPUtils.get(mContext,"h5Invite", ""));
                    intent.putExtra("type", "invit");
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
        }
    }


    /**
     * 点击屏幕回收软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN, once per gesture; the event is still passed
        // on normally so the tap reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-window bounds; with no focus or a non-EditText focus it returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive: with an EditText at left 100, top 400, 200 wide and 50
            // high, a touch at (150, 420) keeps the keyboard, while (100, 420) or (50, 420) hides
            // it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset after super so that a later instance does not begin with the share id of this one.
        ShareId=0;
    }
}
