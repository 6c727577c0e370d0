/*
 * Shows the image URLs passed in the intent as a swipeable, zoomable full-screen gallery, and lets
 * the user delete the current image after confirming in a dialog. initDatas reads the "img" list
 * and the starting "page", attaches the adapter and keeps a "current/total" counter in step with
 * swipes. A click on the delete icon runs onViewClicked, then showDialogMsg, then upAdapterData.
 * The shared img list is read by the adapter and the counter and is shrunk in place by a deletion,
 * then posted on EventBus.
 */
package com.peltetix.hualo.ui.home;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.imove.tsangyan.photoviewlibrary.HackyViewPager;
import com.imove.tsangyan.photoviewlibrary.PhotoView;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewPagerCommentActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.tv_viewpager)
    TextView tvViewpager;
    @BindView(R.id.img_pager_comment)
    ImageView imgPagerComment;

    private SamplePagerAdapter samplePagerAdapter;
    /**
     * The single list behind the adapter count, every page's image and the counter. The intent
     * must carry "img", since initDatas calls size() on it without a null check.
     */
    private List<String> img;

    @Override
    public int getLayoutId() {
        // A window feature only takes effect if it is requested before the content view is set, so
        // this must run before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_view_pager_comment;
    }

    @Override
    public void initDatas() {
        img = getIntent().getStringArrayListExtra("img");
        int page = getIntent().getIntExtra("page", 0);
        // The counter is 1-based. For example, page 0 with three URLs shows "1/3".
        tvViewpager.setText((page + 1) + "/" + img.size());
        samplePagerAdapter = new SamplePagerAdapter();
        viewPager.setAdapter(samplePagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes. Swiping to index 2 of 3 shows "3/3".
                tvViewpager.setText((position + 1) + "/" + img.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after setAdapter so the adapter has items to select. ViewPager clamps an index
        // past the end to the last page.
        viewPager.setCurrentItem(page);
    }

    @Override
    public void configViews() {

    }

    @OnClick(R.id.img_pager_comment)
    public void onViewClicked() {
        showDialogMsg();
    }

    /**
     * count is the index of the image that was just removed. After deleting index 2 of three, the
     * list holds 2 items and the current item is still 2, so the first branch shows "2/2".
     * setCurrentItem(2) then lands on the new last page, index 1.
     */
    private void upAdapterData(int count) {
        if (img.size() == 0) finish();
        if ((viewPager.getCurrentItem() + 1) >= img.size()) {
            tvViewpager.setText(img.size() + "/" + img.size());
        } else {
            tvViewpager.setText((viewPager.getCurrentItem() + 1) + "/" + img.size());
        }
        // Setting the adapter again rebuilds every page. The default PagerAdapter.getItemPosition
        // reports items as unchanged, so notifyDataSetChanged alone would leave the removed image
        // on screen.
        viewPager.setAdapter(samplePagerAdapter);
        viewPager.setCurrentItem(count);
        // Subscribers receive the same list object that was just shortened, not a copy.
        EventBus.getDefault().post(img);
    }

    class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return img.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its PhotoView itself, so identity is the match.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A fresh zoomable view is made per position. The same mipmap appears while loading
            // and when a load fails.
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(ViewPagerCommentActivity.this)
                    .load(img.get(position))
                    .placeholder(R.mipmap.shop_error)
                    .error(R.mipmap.shop_error)
                    .into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A single tap on any image closes the gallery.
                    finish();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops the page view that instantiateItem added, once ViewPager moves it out of its
            // retained range.
            container.removeView((View) object);
        }
    }

    private void showDialogMsg() {
        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(this, 1);
        dialog.setTitleText("确定删除照片吗？");
        dialog.setTitleColorType(Color.BLACK);
        dialog.setCancelBtn("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this dialog, the button set through setCancelBtn performs the deletion, and
                // the one set through setOkBtn only dismisses it.
                int count=viewPager.getCurrentItem();
                // The bounds check keeps remove from running on an index the list no longer holds.
                if (img!=null&&img.size()>count){
                    img.remove(img.get(count));
                    upAdapterData(count);
                }
            }
        });
        dialog.setOkBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
