/*
 * Connects BlanceDetailedActivity's @BindView fields to views under a root view, and forwards
 * clicks on back_tv and right_tv to onViewClicked(View), which reads the view id. unbind clears
 * the fields and detaches both listeners, and a second call throws.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.peltetix.hualo.R;

public class BlanceDetailedActivity_ViewBinding implements Unbinder {
  private BlanceDetailedActivity target;

  private View backTvView;

  private View rightTvView;

  @UiThread
  public BlanceDetailedActivity_ViewBinding(BlanceDetailedActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlanceDetailedActivity_ViewBinding(final BlanceDetailedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view as p0 so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // right_tv gets the same forwarding listener as back_tv, and its view is kept in rightTvView
    // for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and pager are looked up by id and type. A missing id or a wrong class fails
    // here with the given description.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpCouponVipFragment = Utils.findRequiredViewAsType(source, R.id.vp_coupon_vip_fragment, "field 'vpCouponVipFragment'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlanceDetailedActivity target = this.target;
    // Throws on a second call, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.xTablayout = null;
    target.vpCouponVipFragment = null;

    // Listeners are detached through the saved views, because target.backTv and target.rightTv
    // were set to null above.
    backTvView.setOnClickListener(null);
    backTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
