/*
 * Shows balance details as three swipeable pages (all, income and expenditure) under a tab strip.
 * initDatas first fills the fragment and title lists. It then gives the ViewPager an adapter
 * backed by those lists and links the XTabLayout to it, so the tabs take their labels from
 * getPageTitle.
 */
package com.peltetix.hualo.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.ui.mine.fragment.AllDetailedFragment;
import com.peltetix.hualo.ui.mine.fragment.ExpenditureDetailedFragment;
import com.peltetix.hualo.ui.mine.fragment.IncomeDetailedFragment;

import java.util.ArrayList;

public class BlanceDetailedActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.vp_coupon_vip_fragment)
    ViewPager vpCouponVipFragment;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    /**
     * Page order here must match titles: index 0 is AllDetailedFragment with "全部", 1 is income
     * with "收入", and 2 is expenditure with "支出".
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Null until initTitles runs. getPageTitle reads it by position.
     */
    private ArrayList<String> titles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detailed;
    }

    @Override
    public void configViews() {

    }

    private void initTitles() {
        titleTv.setText("明细");
        fragmentList.add(new AllDetailedFragment());
        fragmentList.add(new IncomeDetailedFragment());
        fragmentList.add(new ExpenditureDetailedFragment());

        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("收入");
        titles.add("支出");
    }

    @Override
    public void initDatas() {
        // Must run before setAdapter and setupWithViewPager, which read the page count and page
        // titles from the two lists.
        initTitles();
        vpCouponVipFragment.setAdapter(new SamplePagerAdapter(getSupportFragmentManager()));
        xTablayout.setupWithViewPager(vpCouponVipFragment);

    }

    @OnClick({R.id.back_tv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back button finishes the activity.
            case R.id.back_tv:
                finish();
                break;
        }
    }

    /**
     * An inner class so it can read the activity's two lists. getCount follows fragmentList, and
     * getItem returns the stored instances instead of building new ones.
     */
    class SamplePagerAdapter extends FragmentPagerAdapter {

        public SamplePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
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
}
