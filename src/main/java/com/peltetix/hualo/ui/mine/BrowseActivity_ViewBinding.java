/*
 * Binds the views of the browse screen to BrowseActivity fields through ButterKnife and attaches
 * click handlers to the back text, the right-hand text and the delete button. All three forward to
 * the same onViewClicked, which switches on the view id. The list, refresh layout and empty-state
 * views are only looked up, not made clickable. unbind clears all of these and can be called only
 * once.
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

public class BrowseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so this field also tells whether bindings are still active.
   */
  private BrowseActivity target;

  /**
   * References to the three clickable views, kept only so their listeners can be removed on
   * unbind.
   */
  private View backTvView;

  private View rightTvView;

  private View btnDelectView;

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target) {
    // Uses the window decor view as the lookup root so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseActivity_ViewBinding(final BrowseActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes this throw with a message built from the description, so layout and
    // field mismatches surface when binding is created.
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
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing wrapper keeps rapid taps from running the edit toggle or delete dialog more
    // than once in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvBrowse = Utils.findRequiredViewAsType(source, R.id.lv_browse, "field 'lvBrowse'", ListView.class);
    // The refresh layout is bound by type only, and its refresh and load-more listeners are
    // attached by the activity itself.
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
    BrowseActivity target = this.target;
    // Guards against double unbinding, which would otherwise pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.lvBrowse = null;
    target.srflFlushData = null;
    target.btnDelect = null;
    target.imgNoNet = null;
    target.tvNoNetText = null;
    target.lineNoNet = null;

    // Clearing the click listeners drops the references from the views back to the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    btnDelectView.setOnClickListener(null);
    btnDelectView = null;
  }
}
