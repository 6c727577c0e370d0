/*
 * Wires MapActivity's views by finding the required MapView and back-arrow view under the given
 * root. It stores the map in the activity's field and routes debounced clicks on the back arrow to
 * onViewClicked. unbind clears those references and the listener, and it may run only once.
 */
package com.peltetix.hualo.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.peltetix.hualo.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View ivBackShopView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the root under which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    // findRequired lookups fail with the quoted field or method name in the message when the id is
    // missing or has the wrong type.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_shop, "method 'onViewClicked'");
    // Kept here only so unbind can remove its listener, since the activity has no field for this
    // view.
    ivBackShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;

    ivBackShopView.setOnClickListener(null);
    ivBackShopView = null;
  }
}
