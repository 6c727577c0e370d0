/*
 * Binds the views of SingInActivity's layout to the activity's fields and routes clicks on two of
 * them to its onViewClicked method. The one-argument constructor searches under the window's decor
 * view, and the two-argument constructor does the actual lookups. Each lookup throws if the id is
 * missing or the view has another type. The two clickable views are kept in this object so unbind
 * can detach their listeners after the activity's fields are cleared. unbind may run only once; a
 * second call throws.
 */
package com.peltetix.hualo.ui.mine;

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
import com.peltetix.hualo.view.HorizontalListView;
import com.peltetix.hualo.view.MyListView;

public class SingInActivity_ViewBinding implements Unbinder {
  private SingInActivity target;

  private View backTvView;

  private View lineSingInView;

  @UiThread
  public SingInActivity_ViewBinding(SingInActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingInActivity_ViewBinding(final SingInActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when back_tv is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    // Kept here because unbind nulls target.backTv before it removes the listener.
    backTvView = view;
    // ButterKnife's debouncing listener ignores a second click posted before the first has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and throws if the view is
    // missing or is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.imgSingIn = Utils.findRequiredViewAsType(source, R.id.img_sing_in, "field 'imgSingIn'", ImageView.class);
    // The same handler receives clicks from back_tv and line_sing_in; the activity tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.line_sing_in, "field 'lineSingIn' and method 'onViewClicked'");
    target.lineSingIn = Utils.castView(view, R.id.line_sing_in, "field 'lineSingIn'", LinearLayout.class);
    lineSingInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fails at bind time if the layout declares a different list class for these ids.
    target.lvNew = Utils.findRequiredViewAsType(source, R.id.lv_new, "field 'lvNew'", MyListView.class);
    target.lvMissions = Utils.findRequiredViewAsType(source, R.id.lv_missions, "field 'lvMissions'", MyListView.class);
    target.lvUserdaily = Utils.findRequiredViewAsType(source, R.id.lv_userdaily, "field 'lvUserdaily'", HorizontalListView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvMissions = Utils.findRequiredViewAsType(source, R.id.tv_missions, "field 'tvMissions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local first so that its fields can still be cleared after
    // this.target is set to null, which is what makes a repeated call throw.
    SingInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.imgSingIn = null;
    target.lineSingIn = null;
    target.lvNew = null;
    target.lvMissions = null;
    target.lvUserdaily = null;
    target.tvNew = null;
    target.tvMissions = null;

    // The saved View references are used here because the matching activity fields were nulled
    // above.
    backTvView.setOnClickListener(null);
    backTvView = null;
    lineSingInView.setOnClickListener(null);
    lineSingInView = null;
  }
}
