/*
 * Binds the explanation screen's back, title and text views into ShopCheckExplainActivity and
 * wires the back view's click to the activity's no-argument onViewClicked(). unbind() clears the
 * three fields and detaches that one listener, and it throws if called twice.
 */
package com.peltetix.hualo.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class ShopCheckExplainActivity_ViewBinding implements Unbinder {
  private ShopCheckExplainActivity target;

  private View backTvView;

  @UiThread
  public ShopCheckExplainActivity_ViewBinding(ShopCheckExplainActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCheckExplainActivity_ViewBinding(final ShopCheckExplainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped here; this works because
        // back_tv is the only clickable view.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCheckExplainActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.tvExplain = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
