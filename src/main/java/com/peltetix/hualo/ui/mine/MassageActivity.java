/*
 * Shows two swipeable pages, messages and notices, under tabs, and sends the right-hand 清空 action
 * to UserMessagePersenter. The adapter serves pages from fragmentList with labels from titles, and
 * XTabLayout builds its tabs from that adapter. A success callback from the presenter is forwarded
 * to the kept MessageFragment. A failure shows a toast, and a login request opens the login
 * screen.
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
import com.peltetix.hualo.contract.mine.UserMessageContract;
import com.peltetix.hualo.presenter.mine.UserMessagePersenter;
import com.peltetix.hualo.ui.mine.fragment.MessageFragment;
import com.peltetix.hualo.ui.mine.fragment.NoticeFragment;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

import java.util.ArrayList;

/**
 * 消息、公告
 */
public class MassageActivity extends BaseActivity implements UserMessageContract.View {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_massage)
    ViewPager vpMassage;
    /**
     * These are parallel lists: the title at index i labels the fragment at index i, so entries
     * must be added in step.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Kept apart from the list because the success callback is forwarded to it. The notice page
     * needs no such reference.
     */
    private MessageFragment messageFragment;
    private UserMessagePersenter persenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_massage;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
        titleTv.setText("消息");
        rightTv.setText("清空");
        messageFragment = new MessageFragment();
        fragmentList.add(messageFragment);
        fragmentList.add(new NoticeFragment());
        titles.add("消息");
        titles.add("公告");
        // The page count comes from fragmentList, so titles must hold at least as many entries or
        // getPageTitle throws.
        vpMassage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        });
        // Called after the adapter is set, so the tabs take their labels from getPageTitle.
        xTablayout.setupWithViewPager(vpMassage);
        // The presenter is attached last, and the right_tv click relies on it being set.
        persenter = new UserMessagePersenter();
        persenter.attachView(this);
    }

    @OnClick({R.id.back_tv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.right_tv:
                // Sends the request with no arguments; the outcome arrives in one of the callbacks
                // below.
                persenter.postUserMessage();
                break;
        }
    }

    @Override
    public void postUserMessageSuccessful() {
        // The activity only relays success; the message page decides what to show.
        messageFragment.postUserMessageSuccessful();
    }

    @Override
    public void postUserMessagetFail(String msg) {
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
}
