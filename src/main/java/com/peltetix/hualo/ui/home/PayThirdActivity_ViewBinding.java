/*
 * A ButterKnife binder that looks up PayThirdActivity's views by id, assigns them to the annotated
 * fields and routes clicks on five of them to onViewClicked. The constructor must run after the
 * layout exists, because every lookup is required. unbind reverses the work: it clears the
 * activity's fields, removes the listeners and drops its own references, and it may run only once.
 */
package com.peltetix.hualo.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class PayThirdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; it is null after that, which marks the bindings as
   * cleared.
   */
  private PayThirdActivity target;

  /**
   * Only the views that got a click listener are kept, so unbind can detach those listeners.
   */
  private View backTvView;

  private View cbCollectBlanceView;

  private View cbCollectWechatView;

  private View cbCollectAlipayView;

  private View tvPayView;

  @UiThread
  public PayThirdActivity_ViewBinding(PayThirdActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayThirdActivity_ViewBinding(final PayThirdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // dispatched. It then forwards the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are looked up and cast in one step, and no reference is kept here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_billId, "field 'tvBillId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_collect_blance, "field 'cbCollectBlance' and method 'onViewClicked'");
    target.cbCollectBlance = Utils.castView(view, R.id.cb_collect_blance, "field 'cbCollectBlance'", CheckBox.class);
    cbCollectBlanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvBlanceInsufficient = Utils.findRequiredViewAsType(source, R.id.tv_blance_insufficient, "field 'tvBlanceInsufficient'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_collect_wechat, "field 'cbCollectWechat' and method 'onViewClicked'");
    target.cbCollectWechat = Utils.castView(view, R.id.cb_collect_wechat, "field 'cbCollectWechat'", CheckBox.class);
    cbCollectWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_collect_alipay, "field 'cbCollectAlipay' and method 'onViewClicked'");
    target.cbCollectAlipay = Utils.castView(view, R.id.cb_collect_alipay, "field 'cbCollectAlipay'", CheckBox.class);
    cbCollectAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightIv is bound for the activity's use but gets no click handling here.
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayThirdActivity target = this.target;
    // A second unbind throws instead of silently passing. The target is cleared first, so any
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.tvPrice = null;
    target.tvBillId = null;
    target.cbCollectBlance = null;
    target.tvBlance = null;
    target.tvBlanceInsufficient = null;
    target.cbCollectWechat = null;
    target.cbCollectAlipay = null;
    target.tvPay = null;
    target.rightIv = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it after unbinding.
    backTvView.setOnClickListener(null);
    backTvView = null;
    cbCollectBlanceView.setOnClickListener(null);
    cbCollectBlanceView = null;
    cbCollectWechatView.setOnClickListener(null);
    cbCollectWechatView = null;
    cbCollectAlipayView.setOnClickListener(null);
    cbCollectAlipayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
