/*
 * Feeds banner images to a ViewPager. Each position gets a new centre-cropped ImageView, loaded
 * with Glide from the list entry at that position modulo the list size, so paging never reaches an
 * end. Clicks go to an optional listener. setMovieInfoList swaps the list, and because
 * getItemPosition always answers POSITION_NONE, every page is then rebuilt.
 */
package com.peltetix.hualo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.imovielibrary.bean.mine.User;

import java.util.List;

/**
 * Banner pages of the mine screen; positions run on past the list and wrap around it.
 */
public class GalleryAdapter extends PagerAdapter {

    public interface CurrentItemClickListener {
        void onCurrentItemClickListener(int position);
    }

    private Context context;
    private List<User.BannerListBean> list;
    private CurrentItemClickListener listener;

    public GalleryAdapter(Context context, List<User.BannerListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setMovieInfoList(List<User.BannerListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setCurrentItemClickListener(CurrentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list gives no pages, which also keeps the modulo below from dividing by
        // zero.
        return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the ImageView itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With 3 banners, position 7 shows entry 7 % 3 = 1.
        Glide.with(context).load(list.get(position % list.size()).getImageUrl()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets the raw pager position, not the list index, so it must
                    // take the position modulo the list size to find the banner.
                    listener.onCurrentItemClickListener(position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
