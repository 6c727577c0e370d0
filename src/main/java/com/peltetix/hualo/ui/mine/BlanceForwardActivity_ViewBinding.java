/*
 * Connects BlanceForwardActivity's annotated fields and click method to the views of a given root.
 * The constructor looks up each required view, casts it and stores it in the target's
 * package-visible field. Five of those views also get a debouncing listener that forwards to
 * onViewClicked, and these views are kept so unbind can detach the listeners again. unbind clears
 * everything and may be called only once.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class BlanceForwardActivity_ViewBinding implements Unbinder {
  private BlanceForwardActivity target;

  private View backTvClickView;
  private View tvAllForwardClickView;
  private View btnForwardClickView;
  private View lineAilpayForwardClickView;
  private View lineWeixinForwardClickView;

  @UiThread
  public BlanceForwardActivity_ViewBinding(BlanceForwardActivity target) {
    // Searching from the decor view covers the whole window, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlanceForwardActivity_ViewBinding(final BlanceForwardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvClickView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to the
    // activity's single switch-based handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which does the lookup and cast in
    // one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.edForward = Utils.findRequiredViewAsType(source, R.id.ed_forward, "field 'edForward'", EditText.class);
    target.tvCanMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_money, "field 'tvCanMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_forward, "field 'tvAllForward' and method 'onViewClicked'");
    target.tvAllForward = Utils.castView(view, R.id.tv_all_forward, "field 'tvAllForward'", TextView.class);
    tvAllForwardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_forward, "field 'btnForward' and method 'onViewClicked'");
    target.btnForward = Utils.castView(view, R.id.btn_forward, "field 'btnForward'", Button.class);
    btnForwardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_ailpay_forward, "field 'lineAilpayForward' and method 'onViewClicked'");
    target.lineAilpayForward = Utils.castView(view, R.id.line_ailpay_forward, "field 'lineAilpayForward'", LinearLayout.class);
    lineAilpayForwardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_weixin_forward, "field 'lineWeixinForward' and method 'onViewClicked'");
    target.lineWeixinForward = Utils.castView(view, R.id.line_weixin_forward, "field 'lineWeixinForward'", LinearLayout.class);
    lineWeixinForwardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvForwardError = Utils.findRequiredViewAsType(source, R.id.tv_forward_error, "field 'tvForwardError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlanceForwardActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so this binding no longer holds the activity even while
    // cleanup runs.
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.edForward = null;
    target.tvCanMoney = null;
    target.tvAllForward = null;
    target.tvContent = null;
    target.btnForward = null;
    target.lineAilpayForward = null;
    target.lineWeixinForward = null;
    target.tvForwardError = null;

    // Removing each listener drops the view's reference to the anonymous class that captures the
    // activity; the saved click views are then released.
    backTvClickView.setOnClickListener(null);
    backTvClickView = null;
    tvAllForwardClickView.setOnClickListener(null);
    tvAllForwardClickView = null;
    btnForwardClickView.setOnClickListener(null);
    btnForwardClickView = null;
    lineAilpayForwardClickView.setOnClickListener(null);
    lineAilpayForwardClickView = null;
    lineWeixinForwardClickView.setOnClickListener(null);
    lineWeixinForwardClickView = null;
  }
}
