/*
 * Connects AllDetailedFragment's annotated view fields to the views of an inflated layout and
 * later clears them. The constructor looks up each id in source and casts the view to the field's
 * type, throwing if a required view is missing. unbind releases the fragment and nulls the same
 * five fields.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllDetailedFragment_ViewBinding implements Unbinder {
  private AllDetailedFragment target;

  @UiThread
  public AllDetailedFragment_ViewBinding(AllDetailedFragment target, View source) {
    this.target = target;

    target.lvDetailed = Utils.findRequiredViewAsType(source, R.id.lv_detailed, "field 'lvDetailed'", ListView.class);
    target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
    target.imgNoNet = Utils.findRequiredViewAsType(source, R.id.img_no_net, "field 'imgNoNet'", ImageView.class);
    target.tvNoNetText = Utils.findRequiredViewAsType(source, R.id.tv_no_net_text, "field 'tvNoNetText'", TextView.class);
    target.lineNoNet = Utils.findRequiredViewAsType(source, R.id.line_no_net, "field 'lineNoNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDetailedFragment target = this.target;
    // target is cleared before the fields are, so any second call to unbind reaches this check and
    // throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDetailed = null;
    target.srflFlushData = null;
    target.imgNoNet = null;
    target.tvNoNetText = null;
    target.lineNoNet = null;
  }
}
