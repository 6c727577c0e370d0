/*
 * Connects ApprenticeActivity's annotated fields to views found under the source view (the
 * window's decor view by default) and routes clicks on back_tv to onViewClicked. unbind reverses
 * this once: it drops the target, nulls every bound field and removes the click listener, and a
 * second call throws.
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

public class ApprenticeActivity_ViewBinding implements Unbinder {
  private ApprenticeActivity target;

  private View backTvView;

  @UiThread
  public ApprenticeActivity_ViewBinding(ApprenticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprenticeActivity_ViewBinding(final ApprenticeActivity target, View source) {
    this.target = target;

    View view;
    // back_tv is both a field and a click target, so it is found once as a plain View and then
    // cast; each required lookup fails if the id is absent or the view has another type.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    // Kept only so unbind can remove the listener after the target's fields are cleared.
    backTvView = view;
    // The debouncing listener ignores rapid repeat taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.lvApprentice = Utils.findRequiredViewAsType(source, R.id.lv_apprentice, "field 'lvApprentice'", MyListView.class);
    target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
    target.imgNoNet = Utils.findRequiredViewAsType(source, R.id.img_no_net, "field 'imgNoNet'", ImageView.class);
    target.tvNoNetText = Utils.findRequiredViewAsType(source, R.id.tv_no_net_text, "field 'tvNoNetText'", TextView.class);
    target.lineNoNet = Utils.findRequiredViewAsType(source, R.id.line_no_net, "field 'lineNoNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprenticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.lvApprentice = null;
    target.srflFlushData = null;
    target.imgNoNet = null;
    target.tvNoNetText = null;
    target.lineNoNet = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
