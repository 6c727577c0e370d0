/*
 * Binds SettingLoginPswActivity's views to its fields and routes taps on the back text and the
 * submit button to the activity's onViewClicked; unbind reverses all of it. The two password
 * EditTexts and the hint TextView are plain type-checked lookups, and a missing or wrongly typed
 * view makes the constructor throw with the quoted field description. The two clickable views are
 * kept in fields here so that unbind can detach their listeners after it nulls the target's
 * fields.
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

public class SettingLoginPswActivity_ViewBinding implements Unbinder {
  private SettingLoginPswActivity target;

  private View backTvView;

  private View btnSubmissionPawView;

  @UiThread
  public SettingLoginPswActivity_ViewBinding(SettingLoginPswActivity target) {
    // Binds against the activity's decor view, so the whole window layout is searched; the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingLoginPswActivity_ViewBinding(final SettingLoginPswActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // Both password fields must be EditText in the layout; a view of another type with this id
    // fails here.
    target.edPswNew = Utils.findRequiredViewAsType(source, R.id.ed_psw_new, "field 'edPswNew'", EditText.class);
    target.edPswNewAgain = Utils.findRequiredViewAsType(source, R.id.ed_psw_new_again, "field 'edPswNewAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submission_paw, "field 'btnSubmissionPaw' and method 'onViewClicked'");
    target.btnSubmissionPaw = Utils.castView(view, R.id.btn_submission_paw, "field 'btnSubmissionPaw'", Button.class);
    btnSubmissionPawView = view;
    // The submit button shares onViewClicked with the back text, and the activity tells them apart
    // by id; rapid repeated taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingLoginPswActivity target = this.target;
    // Nulling the target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.edPswNew = null;
    target.edPswNewAgain = null;
    target.btnSubmissionPaw = null;
    target.tvContent = null;

    // Clearing the listeners frees the handlers that keep a reference to the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    btnSubmissionPawView.setOnClickListener(null);
    btnSubmissionPawView = null;
  }
}
