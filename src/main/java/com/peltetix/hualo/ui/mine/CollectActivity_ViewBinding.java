/*
 * Butter Knife-style binder that connects CollectActivity's @BindView fields and its @OnClick
 * handler to the views in its layout. The constructor looks up each id under the source view and
 * fails with the quoted description if a view is missing. Clicks on the back, right and delete
 * views are routed through DebouncingOnClickListener into onViewClicked. unbind reverses the work
 * by clearing the fields and listeners, and may run only once.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View backTvView;
  private View rightTvView;
  private View btnDelectView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Defaults the search root to the activity's decor view, which contains the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // The found view is bound to a field and also receives a click listener, so it is cast
    // separately rather than looked up by type.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // Butter Knife's debouncing listener ignores a second click that comes in quick succession, so
    // a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvCollect = Utils.findRequiredViewAsType(source, R.id.lv_collect, "field 'lvCollect'", ListView.class);
    target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delect, "field 'btnDelect' and method 'onViewClicked'");
    target.btnDelect = Utils.castView(view, R.id.btn_delect, "field 'btnDelect'", Button.class);
    btnDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNoNet = Utils.findRequiredViewAsType(source, R.id.img_no_net, "field 'imgNoNet'", ImageView.class);
    target.tvNoNetText = Utils.findRequiredViewAsType(source, R.id.tv_no_net_text, "field 'tvNoNetText'", TextView.class);
    target.lineNoNet = Utils.findRequiredViewAsType(source, R.id.line_no_net, "field 'lineNoNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // Nulling target first makes a second unbind call throw here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.lvCollect = null;
    target.srflFlushData = null;
    target.btnDelect = null;
    target.imgNoNet = null;
    target.tvNoNetText = null;
    target.lineNoNet = null;

    // Detaches the click listeners so the views no longer refer to the activity through the
    // anonymous listeners.
    backTvView.setOnClickListener(null);
    backTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    btnDelectView.setOnClickListener(null);
    btnDelectView = null;
  }
}
