/*
 * Butterknife view binding for BindActivity: the constructor looks up each annotated view by id in
 * the given root, defaulting to the window's decor view, and stores it in the activity's field.
 * The six views listed in the activity's click annotation also get a debouncing listener that
 * forwards to onViewClicked, and each is kept here so unbind can remove the listener. unbind may
 * run once; it clears the fields and listeners, and a second call throws.
 */
package com.peltetix.hualo.ui.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.peltetix.hualo.view.NoticeView;

public class BindActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks that the bindings are already
   * gone.
   */
  private BindActivity target;

  /**
   * References kept only so that unbind can detach their click listeners after the activity's
   * fields are cleared.
   */
  private View viewBackTv;
  private View viewTvWriteInvit;
  private View viewTvShareInvit;
  private View viewTvInvitCode;
  private View viewTvCodeInvitCode;
  private View viewTvH5InviteUrl;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // Binds against the decor view, so every id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    viewBackTv = view;
    // The debouncing listener filters rapid repeated taps before calling the activity's shared
    // click handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step and are not kept in this class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_invit, "field 'tvWriteInvit' and method 'onViewClicked'");
    target.tvWriteInvit = Utils.castView(view, R.id.tv_write_invit, "field 'tvWriteInvit'", TextView.class);
    viewTvWriteInvit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_invit, "field 'tvShareInvit' and method 'onViewClicked'");
    target.tvShareInvit = Utils.castView(view, R.id.tv_share_invit, "field 'tvShareInvit'", TextView.class);
    viewTvShareInvit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invit_code, "field 'tvInvitCode' and method 'onViewClicked'");
    target.tvInvitCode = Utils.castView(view, R.id.tv_invit_code, "field 'tvInvitCode'", TextView.class);
    viewTvInvitCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_invit_code, "field 'tvCodeInvitCode' and method 'onViewClicked'");
    target.tvCodeInvitCode = Utils.castView(view, R.id.tv_code_invit_code, "field 'tvCodeInvitCode'", TextView.class);
    viewTvCodeInvitCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInviteIntegral = Utils.findRequiredViewAsType(source, R.id.tv_inviteIntegral, "field 'tvInviteIntegral'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvRegisterHualoCoin = Utils.findRequiredViewAsType(source, R.id.tv_registerHualoCoin, "field 'tvRegisterHualoCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_h5InviteUrl, "field 'tvH5InviteUrl' and method 'onViewClicked'");
    target.tvH5InviteUrl = Utils.castView(view, R.id.tv_h5InviteUrl, "field 'tvH5InviteUrl'", TextView.class);
    viewTvH5InviteUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.noticeView, "field 'noticeView'", NoticeView.class);
    target.tvBind1 = Utils.findRequiredViewAsType(source, R.id.tv_bind1, "field 'tvBind1'", TextView.class);
    target.tvBind2 = Utils.findRequiredViewAsType(source, R.id.tv_bind2, "field 'tvBind2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    // The target is nulled before the views are cleared so that any later call fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.tvWriteInvit = null;
    target.tvShareInvit = null;
    target.tvInvitCode = null;
    target.tvCodeInvitCode = null;
    target.tvInviteIntegral = null;
    target.tvCommission = null;
    target.tvRegisterHualoCoin = null;
    target.tvH5InviteUrl = null;
    target.noticeView = null;
    target.tvBind1 = null;
    target.tvBind2 = null;

    // Listeners are removed so the views no longer refer back to the activity through the
    // forwarding listeners.
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewTvWriteInvit.setOnClickListener(null);
    viewTvWriteInvit = null;
    viewTvShareInvit.setOnClickListener(null);
    viewTvShareInvit = null;
    viewTvInvitCode.setOnClickListener(null);
    viewTvInvitCode = null;
    viewTvCodeInvitCode.setOnClickListener(null);
    viewTvCodeInvitCode = null;
    viewTvH5InviteUrl.setOnClickListener(null);
    viewTvH5InviteUrl = null;
  }
}
