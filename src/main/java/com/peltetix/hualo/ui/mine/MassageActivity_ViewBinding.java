/*
 * Connects a MassageActivity to its layout with Butter Knife helpers: the constructor looks up
 * each required view by id, stores it in the activity's fields, and sends clicks on the back and
 * right text views to the activity's onViewClicked. The two clickable views are also kept here so
 * that unbind can remove their listeners after it clears the activity's fields. A binding can be
 * unbound once; a second unbind throws.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.peltetix.hualo.R;

public class MassageActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a second unbind is detected.
   */
  private MassageActivity target;

  private View backTvView;
  private View rightTvView;

  @UiThread
  public MassageActivity_ViewBinding(MassageActivity target) {
    // With no root given, the search for ids starts at the window's decor view, so the activity's
    // content must already be set or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassageActivity_ViewBinding(final MassageActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field and method if the layout has no
    // back_tv; castView does the same if the view is not a TextView.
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
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpMassage = Utils.findRequiredViewAsType(source, R.id.vp_massage, "field 'vpMassage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.xTablayout = null;
    target.vpMassage = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
