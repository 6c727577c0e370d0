/*
 * Binds InvitActivity's single image field to the view with id img_invit, found in the window's
 * decor view or in a given source view. unbind clears the field and throws if the binding was
 * already cleared.
 */
package com.peltetix.hualo.ui.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class InvitActivity_ViewBinding implements Unbinder {
  private InvitActivity target;

  @UiThread
  public InvitActivity_ViewBinding(InvitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitActivity_ViewBinding(InvitActivity target, View source) {
    this.target = target;

    // Fails with the given description if no view has this id or it is not an ImageView.
    target.imgInvit = Utils.findRequiredViewAsType(source, R.id.img_invit, "field 'imgInvit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgInvit = null;
  }
}
