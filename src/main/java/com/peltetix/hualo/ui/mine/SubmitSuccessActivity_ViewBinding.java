/*
 * Binds SubmitSuccessActivity's back text, title, right icon and back button, and sends clicks on
 * the back text and the button to the activity's onViewClicked. Views are found under the supplied
 * source view, and missing views or views of the wrong type throw at bind time. The two clickable
 * views are stored so unbind can remove their listeners. A second unbind call throws
 * IllegalStateException.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  private SubmitSuccessActivity target;

  private View backTvView;

  private View btnBackView;

  @UiThread
  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    // Uses the window's decor view as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitSuccessActivity_ViewBinding(final SubmitSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if back_tv is not in the layout.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    // Stored because target.backTv is cleared in unbind before the listener is detached.
    backTvView = view;
    // The debouncing listener drops a click that arrives before a previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // btn_back shares the handler with back_tv; onViewClicked switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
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
    // this.target is cleared right after the null check, so the first unbind succeeds and any
    // later one throws.
    SubmitSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.btnBack = null;

    // Listeners are removed through the saved views so the anonymous listeners no longer hold the
    // activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
