/*
 * Fills LoginActivity's eleven view fields from its layout. It sends clicks on eight views to
 * onViewClicked: back, the three mode tabs, get-code, the main button, forget-password and the
 * WeChat icon. The constructor looks up each id, casts the view when it is also a field, and
 * attaches a debouncing listener. unbind clears the fields and removes the listeners, and it may
 * run only once.
 */
package com.peltetix.hualo.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these eight views is kept only so unbind can detach its listener. tvForgetPassView and
   * imgWxLoginView have no matching field on the activity.
   */
  private View backTvView;

  private View tvPswLoginView;

  private View tvCodeLoginView;

  private View tvRegisterView;

  private View tvGetcodeView;

  private View btnLoginView;

  private View tvForgetPassView;

  private View imgWxLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when an id is absent, naming the field or method in its
    // message.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach onViewClicked, which
    // matters for the buttons that send network requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The tabs, the get-code label and the main button are each looked up once and used both as a
    // cast field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_psw_login, "field 'tvPswLogin' and method 'onViewClicked'");
    target.tvPswLogin = Utils.castView(view, R.id.tv_psw_login, "field 'tvPswLogin'", TextView.class);
    tvPswLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'edPsw'", EditText.class);
    target.lineCode = Utils.findRequiredViewAsType(source, R.id.line_code, "field 'lineCode'", LinearLayout.class);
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
    target.edInviteCode = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'edInviteCode'", EditText.class);
    // btnLogin is cast to Button, so the layout must hold a Button-compatible view at this id.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "method 'onViewClicked'");
    tvForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx_login, "method 'onViewClicked'");
    imgWxLoginView = view;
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
    LoginActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.titleTv = null;
    target.tvPswLogin = null;
    target.tvCodeLogin = null;
    target.tvRegister = null;
    target.edPhone = null;
    target.edPsw = null;
    target.lineCode = null;
    target.edCode = null;
    target.tvGetcode = null;
    target.edInviteCode = null;
    target.btnLogin = null;

    // Removing the listeners drops the anonymous classes that hold target.
    backTvView.setOnClickListener(null);
    backTvView = null;
    tvPswLoginView.setOnClickListener(null);
    tvPswLoginView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPassView.setOnClickListener(null);
    tvForgetPassView = null;
    imgWxLoginView.setOnClickListener(null);
    imgWxLoginView = null;
  }
}
