/*
 * Looks up the views of a ScreenAcitivity under a root view by id, stores them in the activity's
 * fields, and routes clicks on four of them to the activity's single onViewClicked method through
 * debouncing listeners. The two-argument constructor does all of this. The one-argument form uses
 * the window's decor view as the root. unbind reverses both steps and may run only once, because
 * it nulls target and throws on a second call.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class ScreenAcitivity_ViewBinding implements Unbinder {
  private ScreenAcitivity target;

  /**
   * Kept apart from the activity's field so that unbind can still detach the click listener after
   * that field has been set to null.
   */
  private View lineScreenView;

  private View tvCencalView;

  private View tvResetView;

  private View tvTureView;

  @UiThread
  public ScreenAcitivity_ViewBinding(ScreenAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenAcitivity_ViewBinding(final ScreenAcitivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing from the layout,
    // so a layout that drops one of these ids breaks the screen at bind time.
    target.tagFlowFood = Utils.findRequiredViewAsType(source, R.id.tag_flow_food, "field 'tagFlowFood'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.line_screen, "field 'lineScreen' and method 'onViewClicked'");
    target.lineScreen = Utils.castView(view, R.id.line_screen, "field 'lineScreen'", RelativeLayout.class);
    lineScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cencal, "field 'tvCencal' and method 'onViewClicked'");
    target.tvCencal = Utils.castView(view, R.id.tv_cencal, "field 'tvCencal'", TextView.class);
    tvCencalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ture, "field 'tvTure' and method 'onViewClicked'");
    target.tvTure = Utils.castView(view, R.id.tv_ture, "field 'tvTure'", TextView.class);
    tvTureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategoryType = Utils.findRequiredViewAsType(source, R.id.tv_category_type, "field 'tvCategoryType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenAcitivity target = this.target;
    // A second unbind ends here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowFood = null;
    target.lineScreen = null;
    target.tvCencal = null;
    target.tvReset = null;
    target.tvTure = null;
    target.tvCategoryType = null;

    // Listeners are cleared through the saved views after the fields are nulled, so the views no
    // longer hold click handlers that point back to the activity.
    lineScreenView.setOnClickListener(null);
    lineScreenView = null;
    tvCencalView.setOnClickListener(null);
    tvCencalView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvTureView.setOnClickListener(null);
    tvTureView = null;
  }
}
