/*
 * Binds HomeFragment's layout the same way: every view is looked up by id when the binding is
 * constructed and stored in a fragment field. Seven of them also get a debounced click listener
 * that forwards to the fragment's onViewClicked. The clickable views are also remembered here so
 * unbind can clear their listeners after nulling the fragment's fields. Any missing id or wrong
 * view type makes construction throw, and unbind may run only once.
 */
package com.peltetix.hualo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.peltetix.hualo.view.MyGridView;
import com.peltetix.hualo.view.MyListView;
import com.peltetix.hualo.view.NoticeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null here afterwards is what makes a repeat unbind throw.
     */
    private HomeFragment target;

    /**
     * Kept alongside the fragment fields because unbind still needs these views after it has
     * already nulled those fields.
     */
    private View tvDingweiHomeBoundView;
    private View lineSearchHomeBoundView;
    private View imgSaoHomeBoundView;
    private View tvAllHomeBoundView;
    private View imgHomeAnimBoundView;
    private View imgHomeTvBoundView;
    private View imgHomeExitBoundView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws IllegalStateException, naming the field and method, when
        // tv_dingwei_home is missing from source. castView then throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_dingwei_home, "field 'tvDingweiHome' and method 'onViewClicked'");
        target.tvDingweiHome = Utils.castView(view, R.id.tv_dingwei_home, "field 'tvDingweiHome'", TextView.class);
        tvDingweiHomeBoundView = view;
        // All seven listeners call the same onViewClicked, so that method has to branch on the
        // View passed in. Debouncing collapses a quick double tap into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_search_home, "field 'lineSearchHome' and method 'onViewClicked'");
        target.lineSearchHome = Utils.castView(view, R.id.line_search_home, "field 'lineSearchHome'", LinearLayout.class);
        lineSearchHomeBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sao_home, "field 'imgSaoHome' and method 'onViewClicked'");
        target.imgSaoHome = Utils.castView(view, R.id.img_sao_home, "field 'imgSaoHome'", ImageView.class);
        imgSaoHomeBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // banner and mgv_home are display-only: they are bound by type with no listener and no
        // bound-view copy.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.mgvHome = Utils.findRequiredViewAsType(source, R.id.mgv_home, "field 'mgvHome'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_home, "field 'tvAllHome' and method 'onViewClicked'");
        target.tvAllHome = Utils.castView(view, R.id.tv_all_home, "field 'tvAllHome'", TextView.class);
        tvAllHomeBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like every other lookup, these three abort the whole binding if any id is absent or
        // belongs to another view type.
        target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", MyListView.class);
        target.lineFragHome = Utils.findRequiredViewAsType(source, R.id.line_frag_home, "field 'lineFragHome'", LinearLayout.class);
        target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_home_anim, "field 'imgHomeAnim' and method 'onViewClicked'");
        target.imgHomeAnim = Utils.castView(view, R.id.img_home_anim, "field 'imgHomeAnim'", ImageView.class);
        imgHomeAnimBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_home_tv, "field 'imgHomeTv' and method 'onViewClicked'");
        target.imgHomeTv = Utils.castView(view, R.id.img_home_tv, "field 'imgHomeTv'", ImageView.class);
        imgHomeTvBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_home_exit, "field 'imgHomeExit' and method 'onViewClicked'");
        target.imgHomeExit = Utils.castView(view, R.id.img_home_exit, "field 'imgHomeExit'", ImageView.class);
        imgHomeExitBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last two bindings are display-only, so unbind only nulls them.
        target.relatAnim = Utils.findRequiredViewAsType(source, R.id.relat_anim, "field 'relatAnim'", RelativeLayout.class);
        target.noticeView = Utils.findRequiredViewAsType(source, R.id.noticeView, "field 'noticeView'", NoticeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and checking it before clearing makes a second unbind fail
        // with IllegalStateException before any field is touched.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment must not read its view fields, since each one stays null
        // until a new binding is built.
        target.tvDingweiHome = null;
        target.lineSearchHome = null;
        target.imgSaoHome = null;
        target.banner = null;
        target.mgvHome = null;
        target.tvAllHome = null;
        target.lvHome = null;
        target.lineFragHome = null;
        target.srflFlushData = null;
        target.imgHomeAnim = null;
        target.imgHomeTv = null;
        target.imgHomeExit = null;
        target.relatAnim = null;
        target.noticeView = null;

        // Listeners are detached because each one captured the fragment. Otherwise the old views
        // would keep the fragment reachable and could still deliver clicks to it.
        tvDingweiHomeBoundView.setOnClickListener(null);
        tvDingweiHomeBoundView = null;
        lineSearchHomeBoundView.setOnClickListener(null);
        lineSearchHomeBoundView = null;
        imgSaoHomeBoundView.setOnClickListener(null);
        imgSaoHomeBoundView = null;
        tvAllHomeBoundView.setOnClickListener(null);
        tvAllHomeBoundView = null;
        imgHomeAnimBoundView.setOnClickListener(null);
        imgHomeAnimBoundView = null;
        imgHomeTvBoundView.setOnClickListener(null);
        imgHomeTvBoundView = null;
        imgHomeExitBoundView.setOnClickListener(null);
        imgHomeExitBoundView = null;
    }
}
