/*
 * Shows the user's wallet: summary totals fetched through a presenter, and two tabbed lists of log
 * entries. initDatas() attaches a new presenter to this activity and requests the details. The
 * presenter answers through the CurrencyDetailContract.View callbacks, and
 * getCurrencyDetailSuccess fills the summary texts and only then creates the fragments, titles and
 * pager adapter, so the pager has no adapter until that callback. Two tappable views open an
 * explanation dialog built by showDialog, and another opens a help page in the in-app web activity
 * when the network is available.
 */
package com.peltetix.hualo.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.imovielibrary.bean.mine.CoinDetail;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.CurrencyDetailContract;
import com.peltetix.hualo.presenter.mine.CurrencyDetailPersenter;
import com.peltetix.hualo.ui.boss.InvitH5Activity;
import com.peltetix.hualo.ui.mine.fragment.ContributionFragment;
import com.peltetix.hualo.ui.mine.fragment.CurrencyFragment;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

import java.util.ArrayList;

public class CurrencyDetailActivity extends BaseActivity implements CurrencyDetailContract.View {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_coupon_vip_fragment)
    ViewPager vpCouponVipFragment;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_yestdaycoin)
    TextView tvYestday;
    @BindView(R.id.tv_contribution)
    TextView tvContribution;
    @BindView(R.id.tv_today_contribution)
    TextView tvTodayContribution;
    /**
     * Filled only in getCurrencyDetailSuccess, and each call appends two more fragments.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created in getCurrencyDetailSuccess; null before the first successful result.
     */
    private ArrayList<String> titles;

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

    @Override
    public void getCurrencyDetailSuccess(CoinDetail detail) {
        tvMoney.setText(detail.getTodayStatEarnCoinAmount());
        tvContribution.setText(detail.getTotalCoinAmount());
        tvYestday.setText(detail.getYesterdayIntegral2HualoCoinStr());
        // Concatenating an empty string turns the value into a String, so the CharSequence
        // overload of setText is used.
        tvTodayContribution.setText(detail.getTodayIntegralAmount()+"");
        // Titles and fragments are paired by index: the first tab gets the integral log list and
        // the second gets the coin log list.
        titles = new ArrayList<>();
        titles.add("贡献度");
        titles.add("花螺币");
        fragmentList.add(new CurrencyFragment(detail.getIntegralLogList()));
        fragmentList.add(new ContributionFragment(detail.getCoinLogList()));
        // The adapter is created only here, after both lists are filled, because getCount and
        // getPageTitle read them as soon as the pager and tab layout attach.
        vpCouponVipFragment.setAdapter(new SamplePagerAdapter(getSupportFragmentManager()));
        xTablayout.setupWithViewPager(vpCouponVipFragment);
    }

    @Override
    public void getCurrencyDetailFail(String msg) {
        ToastUtils.showToast(mContext,msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_currency_detail;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        titleTv.setText("我的钱包");
        rightIv.setImageResource(R.mipmap.currency_message);
        // The presenter lives only in this local variable. attachView hands it this activity
        // before the request, since the result comes back through this activity's contract
        // methods.
        CurrencyDetailPersenter currencyDetailPersenter = new CurrencyDetailPersenter();
        currencyDetailPersenter.attachView(this);
        currencyDetailPersenter.getCurrencyDetail();
    }

    class SamplePagerAdapter extends FragmentPagerAdapter {

        public SamplePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Builds a custom dialog from layout_currency. The message fills the body; type 1 selects the
     * conversion heading and any other value the generic heading. Only the tv_now view is wired to
     * close it.
     */
    private void showDialog(final int type, String message) {
        View root = View.inflate(this, R.layout.layout_currency, null);
        TextView tvnow = root.findViewById(R.id.tv_now);
        TextView tvmessage = root.findViewById(R.id.tv_message);
        TextView tvmessageTitle = root.findViewById(R.id.tv_message_title);
        tvmessage.setText(message);
        if (type == 1) {
            tvmessageTitle.setText("贡献度兑换花螺币");
        } else {
            tvmessageTitle.setText("说明");
        }
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_Transparent).create();
        tvnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // show() comes before setContentView because AlertDialog sets up its own content when
        // first shown and would replace content set earlier. The window size is therefore also
        // adjusted after showing.
        dialog.show();
        dialog.getWindow().setContentView(root);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // WRAP_CONTENT lets the dialog take the size of the inflated layout instead of the theme's
        // default width.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
    }

    @OnClick({R.id.back_tv, R.id.tv_yestday, R.id.right_iv,R.id.line_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            // Type 1 explains how contribution turns into coins. The formula in the text is your
            // daily contribution divided by all users' daily contribution, times that day's coin
            // reward total; for example, 50 of 1000 total with 200 reward coins gives 10 coins.
            case R.id.tv_yestday:
                showDialog(1, "贡献度转换比率受每日其他用户签到、邀请好友等行为影响（上下会有浮动），当天所获得的贡献度会在第二天自动转换为花螺币，并参与平台分红收益。\n" +
                        "花螺币=当日用户贡献度÷当日全部用户贡献度*当日奖励花螺币总数，转换比率与全部用户分享邀请参与情况有关。");
                break;
            // Any type other than 1 gets the generic heading; this general explanation passes 2.
            case R.id.right_iv:
                showDialog(2, "贡献度是“花螺GO”里面的行为奖励单位，当天所产生的贡献度会在第二天自动转换为花螺币；\n" +
                        "花螺币是“花螺GO”里面的分红比例计量标准，用户在“花螺go”平台获得的花螺币按持有占比参与花螺go平台收益分红。");
                break;
            // Opens the same help page as CurrencyActivity: the address comes from preferences
            // under "h5Aggrement", and the page is launched only when the network is available,
            // otherwise a no-network toast is shown.
            case R.id.line_new:
                Intent helpIntent = new Intent(mContext, InvitH5Activity.class);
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
