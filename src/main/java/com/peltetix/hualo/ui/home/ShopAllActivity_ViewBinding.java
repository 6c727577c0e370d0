/*
 * Binds the views of a ShopAllActivity found under a root view into the activity's fields and
 * forwards clicks on backTv and rightTv, through debouncing listeners, to onViewClicked. The other
 * seven views are only looked up and assigned. unbind nulls every field, detaches the two
 * listeners through the views saved here, and throws if it is called a second time.
 */
package com.peltetix.hualo.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopAllActivity_ViewBinding implements Unbinder {
  private ShopAllActivity target;

  /**
   * Saved so that unbind can remove the listener after the activity's field is already null.
   */
  private View backTvView;

  private View rightTvView;

  @UiThread
  public ShopAllActivity_ViewBinding(ShopAllActivity target) {
    // The decor view is the root of the whole window, so this form works only after the activity's
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAllActivity_ViewBinding(final ShopAllActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and it is used in the error
    // raised when the id is missing from the layout.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvShopAll = Utils.findRequiredViewAsType(source, R.id.lv_shop_all, "field 'lvShopAll'", ListView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
    target.imgNoNet = Utils.findRequiredViewAsType(source, R.id.img_no_net, "field 'imgNoNet'", ImageView.class);
    target.tvNoNetText = Utils.findRequiredViewAsType(source, R.id.tv_no_net_text, "field 'tvNoNetText'", TextView.class);
    target.lineNoNet = Utils.findRequiredViewAsType(source, R.id.line_no_net, "field 'lineNoNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAllActivity target = this.target;
    // target doubles as the bound flag: it is non-null only from construction until the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.lvShopAll = null;
    target.editSearch = null;
    target.srflFlushData = null;
    target.imgNoNet = null;
    target.tvNoNetText = null;
    target.lineNoNet = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
