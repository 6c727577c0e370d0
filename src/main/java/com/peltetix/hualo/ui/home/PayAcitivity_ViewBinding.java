/*
 * Binds PayAcitivity's six views from the given root into its fields. It sends debounced clicks on
 * back_tv and tv_pay to the shared onViewClicked, which tells them apart by view id. The two
 * clickable views are also kept here, so unbind can remove their listeners after nulling the
 * activity's fields; unbind may run only once.
 */
package com.peltetix.hualo.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class PayAcitivity_ViewBinding implements Unbinder {
  private PayAcitivity target;

  private View backTvView;

  private View tvPayView;

  @UiThread
  public PayAcitivity_ViewBinding(PayAcitivity target) {
    // Uses the window's decor view as the root under which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAcitivity_ViewBinding(final PayAcitivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, so it can be cast into the field and also kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one was just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.relatBase = Utils.findRequiredViewAsType(source, R.id.relat_base, "field 'relatBase'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The same debouncing applies to pay, so a quick double tap does not start PayThirdActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAcitivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.relatBase = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.rightTv = null;

    // The listeners are removed before the stored views are dropped, so the views no longer
    // reference the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
