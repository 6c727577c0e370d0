/*
 * Shows a full-screen, four-page swipe guide and then opens MainActivity. onCreate hides the
 * status bar, binds the ViewPager, inflates the four page layouts into the shared pages list and
 * hands that list to GuideAdapter. The fourth page gets a one-second animation whose end callback
 * starts MainActivity and finishes this activity. The ImmersionBar state set up in onCreate is
 * released in onDestroy.
 */
package com.peltetix.hualo.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 启动页
 */
public class GuideActivity extends Activity {

    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Index of the most recently selected page other than the fourth page (index 3).
     */
    private int lastPosition;
    /**
     * Filled by initview and shared by reference with GuideAdapter, which serves these same view
     * instances.
     */
    private List<View> pages = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Clears any earlier ImmersionBar state for this activity before the status bar is hidden.
        ImmersionBar.with(this).destroy();
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        // Must run before vp is used two lines down, because ButterKnife is what sets that field.
        ButterKnife.bind(this);
        // Pages are added before the adapter is set, so the adapter reports four pages from the
        // start without a notifyDataSetChanged call.
        initview();
        vp.setAdapter(new GuideAdapter(pages,this));
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position) {
                if(position != 3)
                {
                    lastPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initview() {//将要显示的界面加到列表
        View page1 = View.inflate(this, R.layout.guide_v1, null);
        View page2 = View.inflate(this, R.layout.guide_v2, null);
        View page3 = View.inflate(this, R.layout.guide_v3, null);
        View page4 = View.inflate(this, R.layout.guide_v4, null);
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);
        pages.add(page4);
        startAlphaAnimation(page4);
    }

    public void startAlphaAnimation(View view) {
        // Alpha goes from 1.0 to 1.0, so the view's opacity never changes; the animation only
        // serves as a 1000 ms timer for the end callback.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillBefore(false);
        view.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {


                // Leaves the guide by opening MainActivity and finishing this activity, so Back
                // does not return here.
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
