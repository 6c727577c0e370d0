/*
 * Pager adapter over a fixed list of already-inflated views. Each position's view is attached to
 * the container when instantiated, returned as its own key, and detached when destroyed, so the
 * same instances are reused rather than re-inflated.
 */
package com.peltetix.hualo.ui.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideAdapter extends PagerAdapter {

    private Context context;
    /**
     * Same list object the caller passed in, so later changes to it show up here.
     */
    private final List<View> pages;

    public GuideAdapter(List<View> pages, Context context){
        this.pages = pages;
        this.context = context;
    }

    @Override
    public int getCount() {//返回数量
        return pages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {//销毁view
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {//创建

        container.addView(pages.get(position));
        // The view itself is the page key, which is what isViewFromObject compares against.
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {//作用：判断视图对象（来自instantiateItem(ViewGroup, int)）是否与特定键的页面视图关联
        //必须实现，否则报错
        return view == object;
    }
}
