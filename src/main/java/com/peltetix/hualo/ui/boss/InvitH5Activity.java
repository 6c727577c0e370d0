/*
 * Hosts a web page in a WebView: configViews reads the page address from the intent extra
 * "targetUrl", and sets the right-hand button text when the extra "type" is "recharge". The page's
 * title fills the title bar and every link opens inside the same WebView. Page script can call
 * toActivity through the object exposed under the name "android". The back view closes the screen,
 * and the right view opens BarmasterActivity only when the network is available.
 */
package com.peltetix.hualo.ui.boss;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.utils.LogUtils;
import com.example.imovielibrary.utils.NetworkUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.ui.MainActivity;
import com.peltetix.hualo.utils.ToastUtils;

/**
 * 邀请页面H5
 */
public class InvitH5Activity extends BaseActivity {

    @BindView(R.id.message_webview)
    WebView messageWebview;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    private WebSettings webSettings;
    @BindView(R.id.right_tv)
    TextView right_tv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invit_h5;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        String url = getIntent().getStringExtra("targetUrl");
        // The null check must come first because equals is called on the extra; any type other
        // than recharge leaves the right view's text as the layout defines it.
        if (getIntent().getStringExtra("type") != null){
            if (getIntent().getStringExtra("type").equals("recharge")){
                right_tv.setText("详情");
            }
        }
        initWebView(url);

    }
    @SuppressLint("JavascriptInterface")
    private void initWebView(String url) {
        webSettings = messageWebview.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        messageWebview.loadUrl(url);
        messageWebview.setWebViewClient(new HelloWebViewClient());
        // Page script reaches the JsInteration object under the name "android"; only its methods
        // marked JavascriptInterface can be called from the page.
        messageWebview.addJavascriptInterface(new JsInteration(), "android");
        messageWebview.setWebChromeClient(webChromeClient);

    }

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each title the page reports replaces the text in the title bar.
            titleTv.setText(title);

        }
    };


    @OnClick({R.id.back_tv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.right_tv:
                //查看详情
                Intent intent = new Intent(mContext, BarmasterActivity.class);
                // Without a network the detail screen is not opened and a long toast explains why.
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;

        }

    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every navigation inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    public class JsInteration {
        /**
         * 接收H5页面发来的消息
         */
        @JavascriptInterface
        public void toActivity(String msg) {
            // Empty messages are ignored; only the exact text skipType=0 opens MainActivity, and
            // every non-empty message is logged.
            if (!msg.equals("")) {
                if (msg.equals("skipType=0")) {
                    Intent intent = new Intent(InvitH5Activity.this, MainActivity.class);
                    startActivity(intent);
                }
                LogUtils.i(msg + "----------H5------------");
            }
        }
    }
}
