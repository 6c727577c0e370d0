/*
 * Binds ViewPagerActivity's pager and counter text, and wires the base_exit view's click to the
 * activity's no-argument onViewClicked(). unbind() clears both fields and the exit listener, and a
 * second call throws.
 */
package com.peltetix.hualo.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.imove.tsangyan.photoviewlibrary.HackyViewPager;
import com.peltetix.hualo.R;

public class ViewPagerActivity_ViewBinding implements Unbinder {
  private ViewPagerActivity target;

  private View baseExitView;

  @UiThread
  public ViewPagerActivity_ViewBinding(ViewPagerActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerActivity_ViewBinding(final ViewPagerActivity target, View source) {
    this.target = target;

    View view;
    // The cast requires the layout to declare a HackyViewPager at this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    target.tvViewpager = Utils.findRequiredViewAsType(source, R.id.tv_viewpager, "field 'tvViewpager'", TextView.class);
    // base_exit has no activity field; this private reference is the only way unbind() can reach
    // it.
    view = Utils.findRequiredView(source, R.id.base_exit, "method 'onViewClicked'");
    baseExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvViewpager = null;

    baseExitView.setOnClickListener(null);
    baseExitView = null;
  }
}
