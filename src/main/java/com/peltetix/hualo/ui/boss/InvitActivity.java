/*
 * Shows an invitation QR code: initDatas sets up the status bar with dark icons, draws a 200 by
 * 200 QR bitmap of a fixed URL and puts it in imgInvit. The status-bar helper kept in
 * mImmersionBar is released in onDestroy.
 */
package com.peltetix.hualo.ui.boss;

import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.utils.ZXingUtils;

/**
 * 邀请好友二维码分享
 */
public class InvitActivity extends BaseActivity {
    @BindView(R.id.img_invit)
    ImageView imgInvit;

    private ImmersionBar mImmersionBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invit;
    }

    @Override
    public void initDatas() {
        // Destroys any status-bar state already held for this activity before a fresh one with
        // dark font is made and initialised.
        ImmersionBar.with(this)
                .destroy();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true)
                .init();
        Bitmap qrBitmap = ZXingUtils.createQRImage("http://a.app.qq.com/o/simple.jsp?pkgname=com.imove.tsangyan.imovie", 200, 200);
        imgInvit.setImageBitmap(qrBitmap);
    }

    @Override
    public void configViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initDatas has set the field.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
