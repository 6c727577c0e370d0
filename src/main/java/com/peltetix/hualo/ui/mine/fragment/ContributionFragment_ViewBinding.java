/*
 * Connects ContributionFragment's annotated view fields, including the change-count label, to the
 * views of an inflated layout and clears them on unbind. The constructor looks up each id in
 * source and casts the view to the field's type, throwing if a required view is missing. unbind
 * releases the fragment and nulls all five fields.
 */
package com.peltetix.hualo.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class ContributionFragment_ViewBinding implements Unbinder {
  private ContributionFragment target;

  @UiThread
  public ContributionFragment_ViewBinding(ContributionFragment target, View source) {
    this.target = target;

    target.lvCurrency = Utils.findRequiredViewAsType(source, R.id.lv_currency, "field 'lvCurrency'", ListView.class);
    target.imgNoNet = Utils.findRequiredViewAsType(source, R.id.img_no_net, "field 'imgNoNet'", ImageView.class);
    target.tvNoNetText = Utils.findRequiredViewAsType(source, R.id.tv_no_net_text, "field 'tvNoNetText'", TextView.class);
    target.lineNoNet = Utils.findRequiredViewAsType(source, R.id.line_no_net, "field 'lineNoNet'", LinearLayout.class);
    target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.tv_change_num, "field 'tvChangeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionFragment target = this.target;
    // target is cleared before the fields, so calling unbind a second time always ends in this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCurrency = null;
    target.imgNoNet = null;
    target.tvNoNetText = null;
    target.lineNoNet = null;
    target.tvChangeNum = null;
  }
}
