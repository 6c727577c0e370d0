/*
 * Connects SearchShopActivity's annotated fields and its click handler to the views in its layout.
 * The constructor finds each required view inside the given root, which defaults to the window's
 * decor view, and assigns it to the activity field. Clicks on the cancel text, clear-history icon
 * and back view go to onViewClicked through debouncing listeners. Those three views are kept so
 * unbind can detach their listeners; unbind also nulls every bound field and can succeed only
 * once.
 */
package com.peltetix.hualo.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.imovielibrary.widget.FlowLayout;
import com.peltetix.hualo.R;
import com.peltetix.hualo.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, which is how a second unbind is detected.
   */
  private SearchShopActivity target;

  /**
   * Keeps the tv_cancel_search view so unbind can remove its click listener.
   */
  private View tvCancelSearchView;

  /**
   * Keeps the iv_clear_history view so unbind can remove its click listener.
   */
  private View ivClearHistoryView;

  /**
   * Keeps the back_tv view so unbind can remove its click listener.
   */
  private View backTvView;

  @UiThread
  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    // Searches the decor view, so the activity's layout must already be set; a required view that
    // is missing makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    this.target = target;

    View view;
    target.etInputSearch = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'etInputSearch'", EditText.class);
    // tv_cancel_search is both a field and a click target, so it is looked up once, cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
    ivClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowSearch = Utils.findRequiredViewAsType(source, R.id.flow_search, "field 'flowSearch'", FlowLayout.class);
    target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'llHistorySearch'", LinearLayout.class);
    target.lvSearchResultShop = Utils.findRequiredViewAsType(source, R.id.lv_search_result_shop, "field 'lvSearchResultShop'", ListView.class);
    target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
    target.lvRecommendShop = Utils.findRequiredViewAsType(source, R.id.lv_recommend_shop, "field 'lvRecommendShop'", MyListView.class);
    target.lineRecommendShop = Utils.findRequiredViewAsType(source, R.id.scroll_recommend_shop, "field 'lineRecommendShop'", ScrollView.class);
    // back_tv has no field; it is looked up only to send its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputSearch = null;
    target.tvCancelSearch = null;
    target.ivClearHistory = null;
    target.flowSearch = null;
    target.llHistorySearch = null;
    target.lvSearchResultShop = null;
    target.srflFlushData = null;
    target.lvRecommendShop = null;
    target.lineRecommendShop = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // captured target.
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
    ivClearHistoryView.setOnClickListener(null);
    ivClearHistoryView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
