/*
 * Connects ForgetPassActivity's fields to views in its layout and sends clicks on the back label,
 * the get-code label and the submit button to onViewClicked. The constructor looks each view up by
 * id and wraps each click in a debouncing listener. unbind reverses both steps so the views stop
 * pointing back at the activity, and it may run only once.
 */
package com.peltetix.hualo.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  /**
   * The three click sources are kept here only so unbind can remove their listeners.
   */
  private View backTvView;

  private View tvGetcodeView;

  private View btnSubmissionPawView;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // With no root given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, so a renamed id fails at
    // bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // The get-code label is both a field and a click source, so a single lookup feeds both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPswNew = Utils.findRequiredViewAsType(source, R.id.ed_psw_new, "field 'edPswNew'", EditText.class);
    target.edPswNewAgain = Utils.findRequiredViewAsType(source, R.id.ed_psw_new_again, "field 'edPswNewAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submission_paw, "method 'onViewClicked'");
    btnSubmissionPawView = view;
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
    ForgetPassActivity target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvGetcode = null;
    target.edPswNew = null;
    target.edPswNewAgain = null;

    // Removing the listeners drops the anonymous classes that capture target.
    backTvView.setOnClickListener(null);
    backTvView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnSubmissionPawView.setOnClickListener(null);
    btnSubmissionPawView = null;
  }
}
