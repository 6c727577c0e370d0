/*
 * Binds the views of RechargeActivity's layout to the activity's fields and sends taps on the back
 * text and the recharge button to the activity's onViewClicked. unbind later undoes all of this.
 * The constructor looks up each view by id in the source tree and fails at once if a required view
 * is missing or has the wrong type; the quoted description names the field in that error. The two
 * clickable views are also kept in fields of this class, because unbind needs them to detach their
 * listeners after the target's fields are cleared.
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
import com.peltetix.hualo.view.MyListView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View backTvView;

  private View btnRechargeView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the source, so every lookup searches the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // Both click handlers call the same onViewClicked, which tells the views apart by id; the
    // debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup with a type check: a view with this id that is not a MyListView makes the
    // constructor fail here.
    target.lvRecharge = Utils.findRequiredViewAsType(source, R.id.lv_recharge, "field 'lvRecharge'", MyListView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    target.tvRechargeTishi = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tishi, "field 'tvRechargeTishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call to unbind reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.edPrice = null;
    target.btnRecharge = null;
    target.lvRecharge = null;
    target.tvQuota = null;
    target.tvRechargeTishi = null;

    // Detaching the listeners frees the anonymous handlers, which each hold a reference to the
    // activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
