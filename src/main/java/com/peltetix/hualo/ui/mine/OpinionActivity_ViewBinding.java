/*
 * Binds an OpinionActivity's header, three input fields and picture grid by id with Butter Knife
 * helpers, and sends clicks on the back text, the add-picture text and the submit button to the
 * activity's onViewClicked. The add and submit views have no field in the activity, so they are
 * found only for their listeners and kept here. unbind clears the activity's fields, then removes
 * the three listeners.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.peltetix.hualo.view.MyGridView;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  private View backTvView;
  private View tvOpinionAddView;
  private View btnOpinionSubmitView;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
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
    target.edOpinionContent = Utils.findRequiredViewAsType(source, R.id.ed_opinion_content, "field 'edOpinionContent'", EditText.class);
    target.edOpinionPhone = Utils.findRequiredViewAsType(source, R.id.ed_opinion_phone, "field 'edOpinionPhone'", EditText.class);
    target.edOpinionEmail = Utils.findRequiredViewAsType(source, R.id.ed_opinion_email, "field 'edOpinionEmail'", EditText.class);
    // The grid must be a MyGridView; any other view type under gv_opinion makes the lookup throw
    // IllegalStateException.
    target.gvOpinion = Utils.findRequiredViewAsType(source, R.id.gv_opinion, "field 'gvOpinion'", MyGridView.class);
    // Looked up only to attach a listener, so the error text mentions just the method, not a
    // field.
    view = Utils.findRequiredView(source, R.id.tv_opinion_add, "method 'onViewClicked'");
    tvOpinionAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_opinion_submit, "method 'onViewClicked'");
    btnOpinionSubmitView = view;
    // Debounced like the others, so a quick double tap on submit calls onViewClicked once rather
    // than posting the feedback twice.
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
    OpinionActivity target = this.target;
    // A second unbind throws here instead of reaching the view fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.edOpinionContent = null;
    target.edOpinionPhone = null;
    target.edOpinionEmail = null;
    target.gvOpinion = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    tvOpinionAddView.setOnClickListener(null);
    tvOpinionAddView = null;
    btnOpinionSubmitView.setOnClickListener(null);
    btnOpinionSubmitView = null;
  }
}
