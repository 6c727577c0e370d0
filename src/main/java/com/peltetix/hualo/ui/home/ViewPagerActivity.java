/*
 * Shows a full-screen, swipeable gallery of images whose paths come as an intent extra, starting
 * at a given page and tracking the position in a counter text. onCreate binds the views, sets up
 * the immersive status bar, reads the list and page index, then attaches a PagerAdapter that
 * builds one zoomable PhotoView per image. Tapping any image or the exit view finishes the
 * activity, and onDestroy releases the binding and the status bar helper.
 */
package com.peltetix.hualo.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.imove.tsangyan.photoviewlibrary.HackyViewPager;
import com.imove.tsangyan.photoviewlibrary.PhotoView;
import com.peltetix.hualo.R;

import java.util.List;

public class ViewPagerActivity extends Activity {
    /**
     * HackyViewPager is the photo library's pager, used so the gallery can hold zoomable PhotoView
     * pages.
     */
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    @BindView(R.id.tv_viewpager)
    TextView tvViewpager;
    private Unbinder unbinder;
    /**
     * The image list is shared by the counter text and the adapter, and is read again on every
     * getCount call.
     */
    private List<String> img;
    private ImmersionBar mImmersionBar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to be called before setContentView, or the platform rejects the
        // window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_view_pager);
        // Binding happens before super.onCreate, so the fields exist as soon as the layout is set.
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).init();
        // The intent must carry an "img" string list, since img.size() is called right away.
        img = getIntent().getStringArrayListExtra("img");
        int page = getIntent().getIntExtra("page", 0);
        // The starting text has no parentheses, unlike the text set on page changes; for example,
        // five images give "1/5".
        tvViewpager.setText("1/"+img.size());
        viewPager.setAdapter(new SamplePagerAdapter());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the 1-based position: with five images, position 2 shows "(3/5)".
                tvViewpager.setText("("+(position+1)+"/"+img.size()+")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With the default page 0 the pager stays on page 0 and the first text remains; with page
        // 2 the listener updates the counter.
        viewPager.setCurrentItem(page);


    }
    @OnClick(R.id.base_exit)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks allow onDestroy to run even if onCreate did not get as far as binding or
        // status bar setup.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    class SamplePagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // The page count follows the current size of img.
            return img.size();
        }
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());

            // Glide loads the path into the view, with shop_error shown both while loading and
            // when the load fails.
            Glide.with(ViewPagerActivity.this)
                    .load(img.get(position))
                    .placeholder(R.mipmap.shop_error)
                    .error(R.mipmap.shop_error)
                    .into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any image closes the gallery, the same as the exit view.
                    finish();
                }
            });
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object removed here is the PhotoView returned by instantiateItem, so it can be
            // cast straight to View.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison is enough because instantiateItem returns the page view itself
            // as its key.
            return view == object;
        }
    }
}
