/*
 * Connects ModifyLoginPswActivity's annotated fields to views found by id under a root view. It
 * also routes clicks on the back text, the submit button and the forgot-password link to the
 * activity's onViewClicked. The constructor fills the fields and keeps the three clickable views;
 * unbind reverses both and may run only once.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class ModifyLoginPswActivity_ViewBinding implements Unbinder {
  private ModifyLoginPswActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View backTvView;
  private View btnSubmissionPawView;
  private View tvForgetPassView;

  @UiThread
  public ModifyLoginPswActivity_ViewBinding(ModifyLoginPswActivity target) {
    // The window's decor view is the lookup root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyLoginPswActivity_ViewBinding(final ModifyLoginPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener ignores rapid repeat clicks and forwards the rest to the activity's
    // handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'edPsw'", EditText.class);
    target.edPswNew = Utils.findRequiredViewAsType(source, R.id.ed_psw_new, "field 'edPswNew'", EditText.class);
    target.edPswNewAgain = Utils.findRequiredViewAsType(source, R.id.ed_psw_new_again, "field 'edPswNewAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submission_paw, "field 'btnSubmissionPaw' and method 'onViewClicked'");
    target.btnSubmissionPaw = Utils.castView(view, R.id.btn_submission_paw, "field 'btnSubmissionPaw'", Button.class);
    btnSubmissionPawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "field 'tvForgetPass' and method 'onViewClicked'");
    target.tvForgetPass = Utils.castView(view, R.id.tv_forget_pass, "field 'tvForgetPass'", TextView.class);
    tvForgetPassView = view;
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
    ModifyLoginPswActivity target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.edPsw = null;
    target.edPswNew = null;
    target.edPswNewAgain = null;
    target.btnSubmissionPaw = null;
    target.tvContent = null;
    target.tvForgetPass = null;

    // Listeners are removed so the views no longer call back into the released activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    btnSubmissionPawView.setOnClickListener(null);
    btnSubmissionPawView = null;
    tvForgetPassView.setOnClickListener(null);
    tvForgetPassView = null;
  }
}
