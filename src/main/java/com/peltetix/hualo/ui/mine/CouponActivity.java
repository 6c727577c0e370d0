/*
 * Shows two coupon lists as swipeable pages under a tab strip, with two radio buttons kept in step
 * with the shown page. initDatas() fills the fragment and title lists, then hands them to a
 * FragmentPagerAdapter that reads both by index. A page-change listener checks the radio button
 * for the visible page, and clicking a radio button moves the pager the other way. The back view
 * closes the activity.
 */
package com.peltetix.hualo.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.ui.mine.fragment.BusinessFragment;
import com.peltetix.hualo.ui.mine.fragment.PlatformFragment;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity {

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
    @BindView(R.id.rb_faltform)
    RadioButton rbFaltform;
    @BindView(R.id.rb_business)
    RadioButton rbBusiness;
    /**
     * Page fragments in display order; index 0 is the platform page and index 1 the business page,
     * and both the radio handling and the page listener rely on that order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles kept parallel to fragmentList by index; it is null until initTitles() creates it.
     */
    private ArrayList<String> titles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        // Must run before setAdapter(), because the adapter reads fragmentList and titles as soon
        // as the pager and tab layout query it.
        initTitles();
        vpCouponVipFragment.setAdapter(new SamplePagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager creates one tab per adapter page and takes each label from
        // getPageTitle().
        xTablayout.setupWithViewPager(vpCouponVipFragment);
        vpCouponVipFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 checks the business button; with the two pages added in
                // initTitles() that means page 1.
                if (position==0){
                    rbFaltform.setChecked(true);
                    rbBusiness.setChecked(false);
                }else {
                    rbBusiness.setChecked(true);
                    rbFaltform.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTitles() {
        titleTv.setText("卡券");
        // Each call appends, so the add order fixes the page order: platform at 0 and business at
        // 1. The titles list below must follow the same order.
        fragmentList.add(new PlatformFragment());
        fragmentList.add(new BusinessFragment());
        titles = new ArrayList<>();
        titles.add("平台券");
        titles.add("商家券");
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
     * The two radio ids map to pages 1 and 0. If setCurrentItem changes the page, onPageSelected
     * then sets the same checked states again, so swipe and click leave the buttons in the same
     * state.
     */
    @OnClick({R.id.back_tv,R.id.rb_faltform, R.id.rb_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.rb_business:
                rbBusiness.setChecked(true);
                rbFaltform.setChecked(false);
                vpCouponVipFragment.setCurrentItem(1);
                break;
            case R.id.rb_faltform:
                rbFaltform.setChecked(true);
                rbBusiness.setChecked(false);
                vpCouponVipFragment.setCurrentItem(0);
                break;
        }
    }
}
