/*
 * Connects the activity's view fields to the views in a layout. Each id is looked up, cast to the
 * field's type and assigned. back_tv and btn_barmaster also get click listeners that call
 * onViewClicked. unbind reverses all of this: it nulls the fields, removes both listeners and
 * marks the binding as cleared, so a second unbind throws.
 */
package com.peltetix.hualo.ui.boss;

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
import com.peltetix.hualo.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BarmasterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which marks the binding as cleared.
   */
  private BarmasterActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View backTvView;
  private View btnBarmasterView;

  @UiThread
  public BarmasterActivity_ViewBinding(BarmasterActivity target) {
    // With no source view given, the lookup runs from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarmasterActivity_ViewBinding(final BarmasterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the required-view lookup fails with an error that quotes this
    // description.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener drops a repeat click that comes right after an accepted one, then
    // passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.lvBarmaster = Utils.findRequiredViewAsType(source, R.id.lv_barmaster, "field 'lvBarmaster'", MyListView.class);
    target.tvBarmaster = Utils.findRequiredViewAsType(source, R.id.tv_barmaster, "field 'tvBarmaster'", TextView.class);
    target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_barmaster, "field 'btnBarmaster' and method 'onViewClicked'");
    target.btnBarmaster = Utils.castView(view, R.id.btn_barmaster, "field 'btnBarmaster'", Button.class);
    btnBarmasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentRate = Utils.findRequiredViewAsType(source, R.id.tv_content_rate, "field 'tvContentRate'", TextView.class);
    target.lineBarmaster = Utils.findRequiredViewAsType(source, R.id.line_barmaster, "field 'lineBarmaster'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarmasterActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.lvBarmaster = null;
    target.tvBarmaster = null;
    target.srflFlushData = null;
    target.btnBarmaster = null;
    target.tvContentRate = null;
    target.lineBarmaster = null;

    // Removing the listeners means the views no longer hold a reference to the activity through
    // them.
    backTvView.setOnClickListener(null);
    backTvView = null;
    btnBarmasterView.setOnClickListener(null);
    btnBarmasterView = null;
  }
}
