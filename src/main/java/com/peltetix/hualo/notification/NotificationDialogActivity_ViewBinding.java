/*
 * Wires NotificationDialogActivity's annotated fields and click handler to views under a given
 * root view. The one-argument constructor uses the window's decor view as that root. Each required
 * view is looked up by id and cast, and a missing view fails with the quoted field name. The two
 * buttons and the background view each get a listener that forwards to onViewClicked. The
 * clickable views are kept in fields so unbind can remove their listeners and clear the target's
 * references.
 */
package com.peltetix.hualo.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class NotificationDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private NotificationDialogActivity target;

  /**
   * Holds the cancel button, kept so unbind can detach its listener.
   */
  private View commonDialogCancelBtnView;

  /**
   * Holds the OK button, for the same reason.
   */
  private View commonDialogOkBtnView;

  /**
   * Holds view_bg_notification, which has a click handler but no field in the activity.
   */
  private View viewBgNotificationView;

  @UiThread
  public NotificationDialogActivity_ViewBinding(NotificationDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationDialogActivity_ViewBinding(final NotificationDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonDialogTitleText = Utils.findRequiredViewAsType(source, R.id.common_dialog_title_text, "field 'commonDialogTitleText'", TextView.class);
    target.commonDialogContentText = Utils.findRequiredViewAsType(source, R.id.common_dialog_content_text, "field 'commonDialogContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_dialog_cancel_btn, "field 'commonDialogCancelBtn' and method 'onViewClicked'");
    target.commonDialogCancelBtn = Utils.castView(view, R.id.common_dialog_cancel_btn, "field 'commonDialogCancelBtn'", TextView.class);
    commonDialogCancelBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; all three views route to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonDialogBtnMiddleDivider = Utils.findRequiredView(source, R.id.common_dialog_btn_middle_divider, "field 'commonDialogBtnMiddleDivider'");
    view = Utils.findRequiredView(source, R.id.common_dialog_ok_btn, "field 'commonDialogOkBtn' and method 'onViewClicked'");
    target.commonDialogOkBtn = Utils.castView(view, R.id.common_dialog_ok_btn, "field 'commonDialogOkBtn'", TextView.class);
    commonDialogOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg_notification, "method 'onViewClicked'");
    viewBgNotificationView = view;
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
    NotificationDialogActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonDialogTitleText = null;
    target.commonDialogContentText = null;
    target.commonDialogCancelBtn = null;
    target.commonDialogBtnMiddleDivider = null;
    target.commonDialogOkBtn = null;

    // Listeners are removed so the views stop calling into the released activity.
    commonDialogCancelBtnView.setOnClickListener(null);
    commonDialogCancelBtnView = null;
    commonDialogOkBtnView.setOnClickListener(null);
    commonDialogOkBtnView = null;
    viewBgNotificationView.setOnClickListener(null);
    viewBgNotificationView = null;
  }
}
