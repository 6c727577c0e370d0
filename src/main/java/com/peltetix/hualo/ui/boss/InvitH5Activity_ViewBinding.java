/*
 * Binds InvitH5Activity's WebView and three text views by id, and routes clicks on the back and
 * right views to the one onViewClicked(View) method, which tells them apart by id. unbind clears
 * the fields and removes both listeners. It throws if the binding was already cleared.
 */
package com.peltetix.hualo.ui.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class InvitH5Activity_ViewBinding implements Unbinder {
  private InvitH5Activity target;

  /**
   * Both clicked views are kept so unbind can remove their listeners.
   */
  private View backTvView;

  private View rightTvView;

  @UiThread
  public InvitH5Activity_ViewBinding(InvitH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitH5Activity_ViewBinding(final InvitH5Activity target, View source) {
    this.target = target;

    View view;
    target.messageWebview = Utils.findRequiredViewAsType(source, R.id.message_webview, "field 'messageWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked chooses its action by that
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // right_tv is found and cast the same way as backTv, with the same debounced click routing.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClicked'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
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
    InvitH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing a second time.
    this.target = null;

    target.messageWebview = null;
    target.backTv = null;
    target.titleTv = null;
    target.right_tv = null;

    // Removing both listeners stops the views from reaching the activity after unbind.
    backTvView.setOnClickListener(null);
    backTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
