/*
 * Shows the coin balance handed in by the caller and offers two links: a detail screen and a help
 * page opened in the in-app web activity. Both links check that the network is available first.
 * When it is not, they show a long no-network toast and open nothing.
 */
package com.peltetix.hualo.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.ui.boss.InvitH5Activity;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;

public class CurrencyActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.line_currency_detail)
    LinearLayout lineCurrencyDetail;
    @BindView(R.id.line_currency_get)
    LinearLayout lineCurrencyGet;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.tv_currency_num)
    TextView tvCurrencyNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_currency;
    }

    @Override
    public void configViews() {
        // The balance arrives as the String extra "hualoCoin" and is shown with a unit suffix
        // appended, without parsing or formatting.
        String hualoCoin = getIntent().getStringExtra("hualoCoin");
        tvCurrencyNum.setText(hualoCoin + "花螺币");
    }

    @Override
    public void initDatas() {
        titleTv.setText("花螺币");
    }

    @OnClick({R.id.back_tv, R.id.line_currency_detail, R.id.line_currency_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.line_currency_detail://花螺币收益明细
                Intent intent = new Intent(mContext, CurrencyDetailActivity.class);
                // The Intent is built in every case but started only when the network check
                // passes.
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
            case R.id.line_currency_get://如何获取花螺币
                Intent helpIntent = new Intent(mContext, InvitH5Activity.class);
                // The help page address is read from stored preferences under "h5Aggrement", with
                // an empty-string default, and passed as the "targetUrl" extra.
                helpIntent.putExtra("targetUrl", (String) SPUtils.get(mContext, "h5Aggrement",""));
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(helpIntent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
        }
    }
}
