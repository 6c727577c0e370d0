/*
 * Binds ThirdPartyActivity's header views, WeChat row, submit button and binding-status label, and
 * routes clicks on the back text, the WeChat row and the submit button to the activity's
 * onViewClicked. Each lookup under the source view throws if the id is missing or the view has
 * another type. The three clickable views are stored in fields so unbind can detach their
 * listeners after the activity's fields are nulled. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class ThirdPartyActivity_ViewBinding implements Unbinder {
  private ThirdPartyActivity target;

  private View backTvView;

  private View lineWechatView;

  private View btnSubmissionView;

  @UiThread
  public ThirdPartyActivity_ViewBinding(ThirdPartyActivity target) {
    // Searches from the window's decor view, so the activity's content view must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyActivity_ViewBinding(final ThirdPartyActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception if back_tv is missing.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    // Kept because unbind clears target.backTv before removing this listener.
    backTvView = view;
    // The debouncing listener ignores a click that comes before an earlier one has been handled,
    // which keeps a double tap from, for example, opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // line_wechat shares the onViewClicked handler, and the activity switches on the view id.
    view = Utils.findRequiredView(source, R.id.line_wechat, "field 'lineWechat' and method 'onViewClicked'");
    target.lineWechat = Utils.castView(view, R.id.line_wechat, "field 'lineWechat'", LinearLayout.class);
    lineWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_submission is wired to the same handler as the other two clickable views.
    view = Utils.findRequiredView(source, R.id.btn_submission, "field 'btnSubmission' and method 'onViewClicked'");
    target.btnSubmission = Utils.castView(view, R.id.btn_submission, "field 'btnSubmission'", Button.class);
    btnSubmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_bindWx is bound without a listener, so clicks on it reach no handler here.
    target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bindWx, "field 'tvBindWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target is nulled, which is what
    // makes a repeat call throw.
    ThirdPartyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.lineWechat = null;
    target.btnSubmission = null;
    target.tvBindWx = null;

    // Each saved view drops its listener so the anonymous listeners no longer reference the
    // activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    lineWechatView.setOnClickListener(null);
    lineWechatView = null;
    btnSubmissionView.setOnClickListener(null);
    btnSubmissionView = null;
  }
}
