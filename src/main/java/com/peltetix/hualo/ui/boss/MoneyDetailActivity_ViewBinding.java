/*
 * Connects MoneyDetailActivity's annotated view fields and its click handler to views found under
 * a given root, and undoes that in unbind. The constructor looks up each view by id, casts it to
 * the field's type and assigns it. The right text, the back text and the sign-in button each get a
 * debouncing listener that forwards to onViewClicked. Those three clickable views are kept in
 * fields, so unbind can remove their listeners after clearing the activity's references.
 */
package com.peltetix.hualo.ui.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which makes a second unbind throw.
   */
  private MoneyDetailActivity target;

  private View rightTvView;
  private View backTvView;
  /**
   * Kept only so unbind can detach its listener; the activity has no field for this button.
   */
  private View singInView;

  @UiThread
  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDetailActivity_ViewBinding(final MoneyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Looked up as a plain View first because this view feeds both a field and a click binding;
    // the description names both in the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relatBase = Utils.findRequiredViewAsType(source, R.id.relat_base, "field 'relatBase'", RelativeLayout.class);
    target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
    target.lvDetailMoney = Utils.findRequiredViewAsType(source, R.id.lv_detail_money, "field 'lvDetailMoney'", ListView.class);
    target.lineNotNet = Utils.findRequiredViewAsType(source, R.id.line_not_net, "field 'lineNotNet'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_singIn, "method 'onViewClicked'");
    singInView = view;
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
    MoneyDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.backTv = null;
    target.relatBase = null;
    target.srflFlushData = null;
    target.lvDetailMoney = null;
    target.lineNotNet = null;
    target.tvMoney = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // already cleared.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    singInView.setOnClickListener(null);
    singInView = null;
  }
}
