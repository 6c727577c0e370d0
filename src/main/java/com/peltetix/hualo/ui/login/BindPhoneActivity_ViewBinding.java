/*
 * Binds BindPhoneActivity's four fields and routes clicks on back_tv, tv_getcode and
 * btn_bind_phone to the single onViewClicked(View). It passes the tapped view so the handler can
 * branch on its id. unbind clears the target and fields, detaches all three listeners and throws
 * if called a second time.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View backTvView;

  private View tvGetcodeView;

  private View btnBindPhoneView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // back_tv and btn_bind_phone have no fields in the activity, so they are found only as Views
    // for their listeners, while tv_getcode is both a field and a click target and is cast after
    // the lookup.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    // Each clickable view is kept only so unbind can detach its listener.
    backTvView = view;
    // Debouncing listeners ignore rapid repeat taps, so a fast double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_phone, "method 'onViewClicked'");
    btnBindPhoneView = view;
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvGetcode = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnBindPhoneView.setOnClickListener(null);
    btnBindPhoneView = null;
  }
}
