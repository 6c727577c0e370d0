/*
 * Binds CurrencyDetailActivity's nine view fields and sends clicks on four views to its
 * onViewClicked: back, the right icon, the yesterday label and the line_new row. Every lookup is
 * required, so a missing id throws during binding. unbind clears the fields and listeners, and it
 * throws if called again.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.peltetix.hualo.R;

public class CurrencyDetailActivity_ViewBinding implements Unbinder {
  private CurrencyDetailActivity target;

  /**
   * These four views are kept only for unbind. tvYestdayView and lineNewView have no field on the
   * activity.
   */
  private View backTvView;

  private View rightIvView;

  private View tvYestdayView;

  private View lineNewView;

  @UiThread
  public CurrencyDetailActivity_ViewBinding(CurrencyDetailActivity target) {
    // The decor view is the lookup root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyDetailActivity_ViewBinding(final CurrencyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Back and the right icon are both fields and click sources, so each is looked up once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout, the pager and the text fields are looked up without listeners.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpCouponVipFragment = Utils.findRequiredViewAsType(source, R.id.vp_coupon_vip_fragment, "field 'vpCouponVipFragment'", ViewPager.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The field tvYestday is bound to R.id.tv_yestdaycoin, which is a different id from the
    // clickable R.id.tv_yestday below. The text field and the click source are therefore separate
    // views.
    target.tvYestday = Utils.findRequiredViewAsType(source, R.id.tv_yestdaycoin, "field 'tvYestday'", TextView.class);
    target.tvContribution = Utils.findRequiredViewAsType(source, R.id.tv_contribution, "field 'tvContribution'", TextView.class);
    target.tvTodayContribution = Utils.findRequiredViewAsType(source, R.id.tv_today_contribution, "field 'tvTodayContribution'", TextView.class);
    // Clicks on tv_yestday and line_new both reach onViewClicked, which must tell them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.tv_yestday, "method 'onViewClicked'");
    tvYestdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_new, "method 'onViewClicked'");
    lineNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyDetailActivity target = this.target;
    // The first unbind clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.xTablayout = null;
    target.vpCouponVipFragment = null;
    target.tvMoney = null;
    target.tvYestday = null;
    target.tvContribution = null;
    target.tvTodayContribution = null;

    // Detaching the listeners removes the anonymous classes that reference target.
    backTvView.setOnClickListener(null);
    backTvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    tvYestdayView.setOnClickListener(null);
    tvYestdayView = null;
    lineNewView.setOnClickListener(null);
    lineNewView = null;
  }
}
