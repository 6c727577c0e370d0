/*
 * Finds three views by id under the given root and assigns them to WithDrawSucceedFragment's
 * fields; it adds no click listeners. A missing id or wrong view type makes the constructor throw,
 * and unbind clears the fields and may run only once.
 */
package com.peltetix.hualo.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class WithDrawSucceedFragment_ViewBinding implements Unbinder {
  private WithDrawSucceedFragment target;

  @UiThread
  public WithDrawSucceedFragment_ViewBinding(WithDrawSucceedFragment target, View source) {
    this.target = target;

    target.wxNameTv = Utils.findRequiredViewAsType(source, R.id.wx_name_tv, "field 'wxNameTv'", TextView.class);
    target.withdrawPriceTv = Utils.findRequiredViewAsType(source, R.id.withdraw_price_tv, "field 'withdrawPriceTv'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawSucceedFragment target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxNameTv = null;
    target.withdrawPriceTv = null;
    target.finishBtn = null;
  }
}
