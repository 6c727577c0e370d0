/*
 * Binds the checkout screen's views into ShopCheckActivity's fields and routes clicks from five
 * views to its single onViewClicked(View) handler. The constructor looks up each view by id,
 * stores it on the activity and keeps a private reference to every view that got a listener.
 * unbind() reverses this: it nulls the activity's fields, then detaches and forgets each listener
 * view. The constructor must run after the layout is inflated, and unbind() may run only once per
 * instance.
 */
package com.peltetix.hualo.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class ShopCheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private ShopCheckActivity target;

  /**
   * Views that got click listeners are kept here so unbind() can detach the listeners even after
   * the activity's own fields are nulled.
   */
  private View backTvView;
  private View rightTvView;
  private View tvCheckView;
  private View lineRedEnvelopesView;
  /**
   * This is the only reference to the line_oto view, because the activity has no field for it and
   * only its click is bound.
   */
  private View lineOtoView;

  @UiThread
  public ShopCheckActivity_ViewBinding(ShopCheckActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole window;
    // this only works once setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCheckActivity_ViewBinding(final ShopCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the description text
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one onViewClicked(View) serves all five clickable
        // views and must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPriceAll = Utils.findRequiredViewAsType(source, R.id.ed_price_all, "field 'edPriceAll'", EditText.class);
    target.tvDiscountInfo = Utils.findRequiredViewAsType(source, R.id.tv_discountInfo, "field 'tvDiscountInfo'", TextView.class);
    target.tvPriceReduce = Utils.findRequiredViewAsType(source, R.id.tv_price_reduce, "field 'tvPriceReduce'", TextView.class);
    // findRequiredViewAsType also checks the class, and throws if the layout element at this id is
    // not a CheckBox.
    target.cbCollectSubtraction = Utils.findRequiredViewAsType(source, R.id.cb_collect_subtraction, "field 'cbCollectSubtraction'", CheckBox.class);
    target.tvOtoNum = Utils.findRequiredViewAsType(source, R.id.tv_oto_num, "field 'tvOtoNum'", TextView.class);
    target.cbCollectOto = Utils.findRequiredViewAsType(source, R.id.cb_collect_oto, "field 'cbCollectOto'", CheckBox.class);
    target.tvOtoAll = Utils.findRequiredViewAsType(source, R.id.tv_oto_all, "field 'tvOtoAll'", TextView.class);
    target.tvOtoSurplus = Utils.findRequiredViewAsType(source, R.id.tv_oto_surplus, "field 'tvOtoSurplus'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_red_envelopes, "field 'lineRedEnvelopes' and method 'onViewClicked'");
    target.lineRedEnvelopes = Utils.castView(view, R.id.line_red_envelopes, "field 'lineRedEnvelopes'", LinearLayout.class);
    lineRedEnvelopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedPrice = Utils.findRequiredViewAsType(source, R.id.tv_red_price, "field 'tvRedPrice'", TextView.class);
    // The description names only the method because this view is bound for its click alone, with
    // no activity field.
    view = Utils.findRequiredView(source, R.id.line_oto, "method 'onViewClicked'");
    lineOtoView = view;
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
    ShopCheckActivity target = this.target;
    // Calling unbind() a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.edPriceAll = null;
    target.tvDiscountInfo = null;
    target.tvPriceReduce = null;
    target.cbCollectSubtraction = null;
    target.tvOtoNum = null;
    target.cbCollectOto = null;
    target.tvOtoAll = null;
    target.tvOtoSurplus = null;
    target.tvPayPrice = null;
    target.tvCheck = null;
    target.lineRedEnvelopes = null;
    target.tvRedPrice = null;

    // Removing each listener drops the anonymous listener that holds the activity, so the views no
    // longer keep the activity reachable.
    backTvView.setOnClickListener(null);
    backTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    lineRedEnvelopesView.setOnClickListener(null);
    lineRedEnvelopesView = null;
    lineOtoView.setOnClickListener(null);
    lineOtoView = null;
  }
}
