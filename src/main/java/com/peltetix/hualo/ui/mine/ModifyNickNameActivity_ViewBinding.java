/*
 * Wires ModifyNickNameActivity's fields to views by id. Clicks on the confirm text, the clear icon
 * and the exit view go to the activity's onViewClicked. The constructor does the lookups and
 * listener setup; unbind clears the fields and listeners and may run only once.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  private View tvNicknameView;
  private View imgNicknameView;
  /**
   * The exit view has a listener but no field in the activity, so this reference is the only way
   * unbind can detach it.
   */
  private View baseExitView;

  @UiThread
  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_nickname, "field 'imgNickname' and method 'onViewClicked'");
    target.imgNickname = Utils.castView(view, R.id.img_nickname, "field 'imgNickname'", ImageView.class);
    imgNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a cast, since only its click is bound.
    view = Utils.findRequiredView(source, R.id.base_exit, "method 'onViewClicked'");
    baseExitView = view;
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
    ModifyNickNameActivity target = this.target;
    // Rejects a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.editNickname = null;
    target.imgNickname = null;

    // Each kept view loses its listener and its reference, so it no longer points back to the
    // activity.
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    imgNicknameView.setOnClickListener(null);
    imgNicknameView = null;
    baseExitView.setOnClickListener(null);
    baseExitView = null;
  }
}
