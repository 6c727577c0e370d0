/*
 * Binds the shop detail screen's views into ShopDetailActivity's fields and sends clicks from nine
 * of them to one onViewClicked(View) handler. The constructor finds each view by id in the given
 * root, casting it to the declared class, and keeps a private reference to each view that receives
 * a listener. unbind() first nulls all twenty-six activity fields, then detaches and forgets the
 * nine listeners. Every id must exist in the inflated layout, and unbind() may be called only
 * once.
 */
package com.peltetix.hualo.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.peltetix.hualo.view.HorizontalListView;
import com.peltetix.hualo.view.MyListView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; nulled by unbind(), which is how a repeated unbind() is rejected.
   */
  private ShopDetailActivity target;

  /**
   * These nine views are held only so unbind() can clear their listeners; they duplicate the
   * activity fields of the same views.
   */
  private View cbCollectShopView;
  private View imgPositionView;
  private View imgPhoneView;
  private View tvCheckView;
  private View tvShopAddressView;
  private View backTvView;
  private View tvOpenShopView;
  private View tvActivationShopView;
  private View lineShopDetailNoView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Binds against the window's decor view, so all ids are searched across the whole window after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    // The local view variable is reused for each view that needs both a field and a listener,
    // which is why the find and the cast are separate steps there.
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // If this id is missing from the layout, findRequiredView throws IllegalStateException whose
    // message includes this description.
    view = Utils.findRequiredView(source, R.id.cb_collect_shop, "field 'cbCollectShop' and method 'onViewClicked'");
    target.cbCollectShop = Utils.castView(view, R.id.cb_collect_shop, "field 'cbCollectShop'", CheckBox.class);
    cbCollectShopView = view;
    // For a CheckBox, the platform toggles the checked state before calling the click listener, so
    // onViewClicked sees the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single handler tell the nine clickable views apart.
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAvgPrice = Utils.findRequiredViewAsType(source, R.id.tv_avg_price, "field 'tvAvgPrice'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // The cast checks the view's class, so the layout must use HorizontalListView here or binding
    // throws.
    target.lvImgList = Utils.findRequiredViewAsType(source, R.id.lv_img_list, "field 'lvImgList'", HorizontalListView.class);
    view = Utils.findRequiredView(source, R.id.img_position, "field 'imgPosition' and method 'onViewClicked'");
    target.imgPosition = Utils.castView(view, R.id.img_position, "field 'imgPosition'", ImageView.class);
    imgPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use MyListView at this id, because the type check fails on a plain ListView.
    target.lvCoupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lvCoupon'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    tvShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound in the same way as the other clickable views and also goes to
    // onViewClicked(View), not to a separate method.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineCoupon = Utils.findRequiredViewAsType(source, R.id.line_coupon, "field 'lineCoupon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_shop, "field 'tvOpenShop' and method 'onViewClicked'");
    target.tvOpenShop = Utils.castView(view, R.id.tv_open_shop, "field 'tvOpenShop'", TextView.class);
    tvOpenShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activation_shop, "field 'tvActivationShop' and method 'onViewClicked'");
    target.tvActivationShop = Utils.castView(view, R.id.tv_activation_shop, "field 'tvActivationShop'", TextView.class);
    tvActivationShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-network and update views from here down get fields only and no listeners.
    target.lineOpen = Utils.findRequiredViewAsType(source, R.id.line_open, "field 'lineOpen'", LinearLayout.class);
    target.imgNoNet = Utils.findRequiredViewAsType(source, R.id.img_no_net, "field 'imgNoNet'", ImageView.class);
    target.tvNoNetText = Utils.findRequiredViewAsType(source, R.id.tv_no_net_text, "field 'tvNoNetText'", TextView.class);
    target.lineNoNet = Utils.findRequiredViewAsType(source, R.id.line_no_net, "field 'lineNoNet'", LinearLayout.class);
    target.lineUpdate = Utils.findRequiredViewAsType(source, R.id.line_update, "field 'lineUpdate'", LinearLayout.class);
    target.imgBussiness = Utils.findRequiredViewAsType(source, R.id.img_bussiness, "field 'imgBussiness'", ImageView.class);
    // This layout is bound both as a field and as a click target, so it appears in both halves of
    // unbind().
    view = Utils.findRequiredView(source, R.id.line_shop_detail_no, "field 'lineShopDetailNo' and method 'onViewClicked'");
    target.lineShopDetailNo = Utils.castView(view, R.id.line_shop_detail_no, "field 'lineShopDetailNo'", LinearLayout.class);
    lineShopDetailNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views carry a 3 suffix and have their own ids, separate from img_no_net,
    // tv_no_net_text and line_no_net.
    target.imgNoNet3 = Utils.findRequiredViewAsType(source, R.id.img_no_net3, "field 'imgNoNet3'", ImageView.class);
    target.tvNoNetText3 = Utils.findRequiredViewAsType(source, R.id.tv_no_net_text3, "field 'tvNoNetText3'", TextView.class);
    target.lineNoNet3 = Utils.findRequiredViewAsType(source, R.id.line_no_net3, "field 'lineNoNet3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind() throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners, and clearing them does not affect
    // the private listener references used below.
    target.titleTv = null;
    target.cbCollectShop = null;
    target.tvShopName = null;
    target.tvAvgPrice = null;
    target.tvCategory = null;
    target.lvImgList = null;
    target.imgPosition = null;
    target.imgPhone = null;
    target.tvBusinessTime = null;
    target.tvCheck = null;
    target.lvCoupon = null;
    target.tvShopAddress = null;
    target.backTv = null;
    target.lineCoupon = null;
    target.tvOpenShop = null;
    target.tvActivationShop = null;
    target.lineOpen = null;
    target.imgNoNet = null;
    target.tvNoNetText = null;
    target.lineNoNet = null;
    target.lineUpdate = null;
    target.imgBussiness = null;
    target.lineShopDetailNo = null;
    target.imgNoNet3 = null;
    target.tvNoNetText3 = null;
    target.lineNoNet3 = null;

    // Clearing each listener releases the anonymous listener that captured the activity, so the
    // views stop holding the activity.
    cbCollectShopView.setOnClickListener(null);
    cbCollectShopView = null;
    imgPositionView.setOnClickListener(null);
    imgPositionView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    tvShopAddressView.setOnClickListener(null);
    tvShopAddressView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    tvOpenShopView.setOnClickListener(null);
    tvOpenShopView = null;
    tvActivationShopView.setOnClickListener(null);
    tvActivationShopView = null;
    lineShopDetailNoView.setOnClickListener(null);
    lineShopDetailNoView = null;
  }
}
