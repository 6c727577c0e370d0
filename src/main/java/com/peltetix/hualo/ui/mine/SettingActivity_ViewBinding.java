/*
 * Binds SettingActivity's views to its fields and routes taps on four views to its onViewClicked:
 * the back text, the message row, the cache row and the exit-login text. The activity has no field
 * for the exit-login view, so it is bound only for clicks, and this class is the only place that
 * holds it. Each clickable view is kept in a field here so that unbind can remove its listener
 * after the target's fields are nulled. Required lookups throw if a view is missing or of the
 * wrong type, and the quoted description is used in that message.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backTvView;

  private View relatMessageView;

  private View relatCacheView;

  private View tvExitloginView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the whole window content via the decor view; setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_message, "field 'relatMessage' and method 'onViewClicked'");
    target.relatMessage = Utils.castView(view, R.id.relat_message, "field 'relatMessage'", RelativeLayout.class);
    relatMessageView = view;
    // Each listener calls the same onViewClicked, and the activity switches on the view id to
    // decide what the tap does; repeated rapid taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_cache, "field 'relatCache' and method 'onViewClicked'");
    target.relatCache = Utils.castView(view, R.id.relat_cache, "field 'relatCache'", RelativeLayout.class);
    relatCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    // The description names only the method because the activity has no field for this view; the
    // view is stored so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_exitlogin, "method 'onViewClicked'");
    tvExitloginView = view;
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
    SettingActivity target = this.target;
    // The target is cleared first, so calling unbind twice throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.relatMessage = null;
    target.relatCache = null;
    // The exit-login view has no target field, so nothing is nulled for it here; only its listener
    // is removed below.
    target.tvClear = null;

    // Removing each listener frees the handler objects that reference the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    relatMessageView.setOnClickListener(null);
    relatMessageView = null;
    relatCacheView.setOnClickListener(null);
    relatCacheView = null;
    tvExitloginView.setOnClickListener(null);
    tvExitloginView = null;
  }
}
