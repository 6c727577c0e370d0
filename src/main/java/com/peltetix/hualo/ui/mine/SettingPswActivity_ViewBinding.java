/*
 * Connects SettingPswActivity to its layout. The constructor looks up the title text and the two
 * password rows by id and stores them in the activity's fields. It also gives those rows and the
 * back button click listeners that all forward to onViewClicked, which switches on the view id.
 * unbind reverses all of this and may run only once.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class SettingPswActivity_ViewBinding implements Unbinder {
  private SettingPswActivity target;

  private View lineLoginPswView;

  private View linePayPswView;

  private View backTvView;

  @UiThread
  public SettingPswActivity_ViewBinding(SettingPswActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPswActivity_ViewBinding(final SettingPswActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_login_psw, "field 'lineLoginPsw' and method 'onViewClicked'");
    target.lineLoginPsw = Utils.castView(view, R.id.line_login_psw, "field 'lineLoginPsw'", LinearLayout.class);
    lineLoginPswView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a quick double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_pay_psw, "field 'linePayPsw' and method 'onViewClicked'");
    target.linePayPsw = Utils.castView(view, R.id.line_pay_psw, "field 'linePayPsw'", LinearLayout.class);
    linePayPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_tv has no field in the activity. The view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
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
    SettingPswActivity target = this.target;
    // Nulling target before the rest makes a second unbind throw instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.lineLoginPsw = null;
    target.linePayPsw = null;

    lineLoginPswView.setOnClickListener(null);
    lineLoginPswView = null;
    linePayPswView.setOnClickListener(null);
    linePayPswView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
