/*
 * Binds WriteCommentActivity's two TextViews and its back-click handler, then clears them again.
 * The constructor fills the activity's fields and attaches the listener, and unbind undoes both;
 * unbind can run only once.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class WriteCommentActivity_ViewBinding implements Unbinder {
  private WriteCommentActivity target;

  private View backTvView;

  @UiThread
  public WriteCommentActivity_ViewBinding(WriteCommentActivity target) {
    // Looks the views up under the window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteCommentActivity_ViewBinding(final WriteCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then forwards the tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCommentActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;

    // The listener is removed so the back view no longer holds the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
