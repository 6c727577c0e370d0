/*
 * Connects ConsumeActivity's annotated fields to views found by id in a source view, and wires a
 * tap on the back view to onViewClicked. The one-argument constructor uses the window's decor view
 * as that source. unbind clears all fields and the click listener, and may run only once per
 * binding.
 */
package com.peltetix.hualo.ui.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.peltetix.hualo.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private ConsumeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View backTvView;

  @UiThread
  public ConsumeActivity_ViewBinding(ConsumeActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeActivity_ViewBinding(final ConsumeActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when no view has this id; a missing view
    // fails here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // A debouncing listener, so a quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup also checks the view's type, failing with the description if the view is missing
    // or of another class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.lvConsume = Utils.findRequiredViewAsType(source, R.id.lv_consume, "field 'lvConsume'", MyListView.class);
    target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
    target.imgNoNet = Utils.findRequiredViewAsType(source, R.id.img_no_net, "field 'imgNoNet'", ImageView.class);
    target.tvNoNetText = Utils.findRequiredViewAsType(source, R.id.tv_no_net_text, "field 'tvNoNetText'", TextView.class);
    target.lineNoNet = Utils.findRequiredViewAsType(source, R.id.line_no_net, "field 'lineNoNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeActivity target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.lvConsume = null;
    target.srflFlushData = null;
    target.imgNoNet = null;
    target.tvNoNetText = null;
    target.lineNoNet = null;

    // Removing the listener drops the back view's reference to the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
