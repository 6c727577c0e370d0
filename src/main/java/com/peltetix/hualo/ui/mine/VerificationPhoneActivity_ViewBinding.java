/*
 * Binds a VerificationPhoneActivity's header, phone and code inputs, get-code text and verify
 * button by id with Butter Knife helpers. Clicks on the back text, the get-code text and the
 * verify button all go to the activity's onViewClicked, which must tell them apart by view id.
 * Those three views are kept here so unbind, after clearing the activity's seven fields, can
 * remove their listeners.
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

public class VerificationPhoneActivity_ViewBinding implements Unbinder {
  private VerificationPhoneActivity target;

  private View backTvView;

  private View tvGetcodeView;

  private View btnVerificationPhoneView;

  @UiThread
  public VerificationPhoneActivity_ViewBinding(VerificationPhoneActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationPhoneActivity_ViewBinding(final VerificationPhoneActivity target, View source) {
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
    // The inputs are bound as fields only; each lookup throws IllegalStateException if the id is
    // absent from the layout or the view is not an EditText.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    // Debouncing drops a tap that comes before the main thread re-enables clicks, so a fast double
    // tap on get-code calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verification_phone, "field 'btnVerificationPhone' and method 'onViewClicked'");
    target.btnVerificationPhone = Utils.castView(view, R.id.btn_verification_phone, "field 'btnVerificationPhone'", Button.class);
    btnVerificationPhoneView = view;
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
    VerificationPhoneActivity target = this.target;
    // Calling unbind again throws IllegalStateException here, since target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvGetcode = null;
    target.btnVerificationPhone = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    tvGetcodeView.setOnClickListener(null);
    // Each listener is removed before its view reference is dropped, since that reference is the
    // only way to reach the view from here.
    tvGetcodeView = null;
    btnVerificationPhoneView.setOnClickListener(null);
    btnVerificationPhoneView = null;
  }
}
