/*
 * Connects BlanceActivity's @BindView fields to views found by id under a root view, and routes
 * clicks on four of them to the single onViewClicked(View), which tells them apart by id. Each
 * clickable view is also kept in its own field so that unbind can remove its listener after
 * clearing the activity's fields. unbind can run only once.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class BlanceActivity_ViewBinding implements Unbinder {
  private BlanceActivity target;

  private View backTvView;

  private View rightTvView;

  private View relatPutForwardView;

  private View relatRechargeView;

  @UiThread
  public BlanceActivity_ViewBinding(BlanceActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlanceActivity_ViewBinding(final BlanceActivity target, View source) {
    this.target = target;

    View view;
    // A missing back_tv throws with this description, which names both the field and the click
    // method. castView checks the TextView type.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The clicked view is passed through as p0 so that onViewClicked can switch on its id. The
    // debouncing listener drops clicks that follow one another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // right_tv follows the same pattern, so the "明细" action reaches the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    // relatPutForward and relatRecharge are bound as RelativeLayouts, and each gets its own
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.relat_put_forward, "field 'relatPutForward' and method 'onViewClicked'");
    target.relatPutForward = Utils.castView(view, R.id.relat_put_forward, "field 'relatPutForward'", RelativeLayout.class);
    relatPutForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_recharge, "field 'relatRecharge' and method 'onViewClicked'");
    target.relatRecharge = Utils.castView(view, R.id.relat_recharge, "field 'relatRecharge'", RelativeLayout.class);
    relatRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relatBase and tvForward are only bound as fields and get no listener.
    target.relatBase = Utils.findRequiredViewAsType(source, R.id.relat_base, "field 'relatBase'", RelativeLayout.class);
    target.tvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tvForward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlanceActivity target = this.target;
    // Throws on a second call, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.tvWalletMoney = null;
    target.relatPutForward = null;
    target.relatRecharge = null;
    target.relatBase = null;
    target.tvForward = null;

    // Listeners are removed through the saved views, because the matching target fields were set
    // to null above.
    backTvView.setOnClickListener(null);
    backTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    relatPutForwardView.setOnClickListener(null);
    relatPutForwardView = null;
    relatRechargeView.setOnClickListener(null);
    relatRechargeView = null;
  }
}
