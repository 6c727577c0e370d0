/*
 * Fills the activity's three view fields from its layout and sends clicks on the delete icon to
 * onViewClicked. unbind clears these links again.
 */
package com.peltetix.hualo.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.imove.tsangyan.photoviewlibrary.HackyViewPager;
import com.peltetix.hualo.R;

public class ViewPagerCommentActivity_ViewBinding implements Unbinder {
  private ViewPagerCommentActivity target;

  private View imgPagerCommentClickView;

  @UiThread
  public ViewPagerCommentActivity_ViewBinding(ViewPagerCommentActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerCommentActivity_ViewBinding(final ViewPagerCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    target.tvViewpager = Utils.findRequiredViewAsType(source, R.id.tv_viewpager, "field 'tvViewpager'", TextView.class);
    // One lookup serves both the field and the click handler. That is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.img_pager_comment, "field 'imgPagerComment' and method 'onViewClicked'");
    target.imgPagerComment = Utils.castView(view, R.id.img_pager_comment, "field 'imgPagerComment'", ImageView.class);
    // Kept so that unbind can detach the listener later.
    imgPagerCommentClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps opens only
    // one delete dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerCommentActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvViewpager = null;
    target.imgPagerComment = null;

    imgPagerCommentClickView.setOnClickListener(null);
    imgPagerCommentClickView = null;
  }
}
