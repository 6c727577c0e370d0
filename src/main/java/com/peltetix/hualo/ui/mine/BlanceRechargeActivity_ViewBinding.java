/*
 * Binds the views of the balance-recharge screen to BlanceRechargeActivity fields through
 * ButterKnife and sends clicks on the back text, the WeChat row and the Alipay row to the
 * activity's onViewClicked. unbind reverses that work by clearing the fields and detaching the
 * listeners. The activity has to tell the three clicks apart by view id.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class BlanceRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is set to null there, so a second unbind can be
   * detected.
   */
  private BlanceRechargeActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View backTvView;

  private View lineWechatView;

  private View lineAlipayView;

  @UiThread
  public BlanceRechargeActivity_ViewBinding(BlanceRechargeActivity target) {
    // With no explicit root, the activity's window decor view is searched, which covers the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlanceRechargeActivity_ViewBinding(final BlanceRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. Binding therefore fails at creation rather than at first use.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_wechat, "field 'lineWechat' and method 'onViewClicked'");
    target.lineWechat = Utils.castView(view, R.id.line_wechat, "field 'lineWechat'", LinearLayout.class);
    lineWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_alipay, "field 'lineAlipay' and method 'onViewClicked'");
    target.lineAlipay = Utils.castView(view, R.id.line_alipay, "field 'lineAlipay'", LinearLayout.class);
    lineAlipayView = view;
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
    BlanceRechargeActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.tvWechat = null;
    target.lineWechat = null;
    target.tvAlipay = null;
    target.lineAlipay = null;

    // Listeners are detached so the views no longer point back to the released activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    lineWechatView.setOnClickListener(null);
    lineWechatView = null;
    lineAlipayView.setOnClickListener(null);
    lineAlipayView = null;
  }
}
