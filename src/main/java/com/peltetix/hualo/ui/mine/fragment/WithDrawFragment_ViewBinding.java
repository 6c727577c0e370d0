/*
 * Connects WithDrawFragment's view fields to the views found by id under the given root, and sends
 * clicks on the clear icon, withdraw-all link, confirm button and unbind link to its
 * onViewClicked. A required view that is missing or of the wrong type makes the constructor throw,
 * so the layout must contain every id used here. The clickable views are kept in fields so unbind
 * can remove their listeners; unbind also clears the fragment's fields and works only once.
 */
package com.peltetix.hualo.ui.mine.fragment;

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

public class WithDrawFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private WithDrawFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View imgDeleteView;
  private View withdrawAllView;
  private View confirmBtnView;
  private View wxUnbindView;

  @UiThread
  public WithDrawFragment_ViewBinding(final WithDrawFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the id is looked up once, then cast to the field type and
    // given a listener.
    View view;
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.money_edt, "field 'moneyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // Debouncing listeners drop a click that arrives while an earlier one is still being handled,
    // so repeated fast taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdrawLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_layout, "field 'withdrawLayout'", LinearLayout.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_all_tv, "field 'withdrawAllTv' and method 'onViewClicked'");
    target.withdrawAllTv = Utils.castView(view, R.id.withdraw_all_tv, "field 'withdrawAllTv'", TextView.class);
    withdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.overBalanceTv = Utils.findRequiredViewAsType(source, R.id.over_balance_tv, "field 'overBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxNameTv = Utils.findRequiredViewAsType(source, R.id.wx_name_tv, "field 'wxNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_unbind_tv, "field 'wxUnbindTv' and method 'onViewClicked'");
    target.wxUnbindTv = Utils.castView(view, R.id.wx_unbind_tv, "field 'wxUnbindTv'", TextView.class);
    wxUnbindView = view;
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
    WithDrawFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's hold on the view hierarchy.
    target.moneyEdt = null;
    target.imgDelete = null;
    target.withdrawLayout = null;
    target.balanceTv = null;
    target.withdrawAllTv = null;
    target.overBalanceTv = null;
    target.confirmBtn = null;
    target.wxNameTv = null;
    target.wxUnbindTv = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listener classes.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    withdrawAllView.setOnClickListener(null);
    withdrawAllView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    wxUnbindView.setOnClickListener(null);
    wxUnbindView = null;
  }
}
