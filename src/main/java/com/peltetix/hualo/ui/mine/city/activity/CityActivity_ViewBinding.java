/*
 * Connects CityActivity's seven @BindView fields to the views found by their ids and sets them
 * back to null on unbind; the one-argument constructor searches the activity's whole window.
 */
package com.peltetix.hualo.ui.mine.city.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.peltetix.hualo.view.LetterIndexView;
import com.peltetix.hualo.view.PinnedSectionListView;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Using the decor view as the root lets the lookups find any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in that error.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.phoneListview = Utils.findRequiredViewAsType(source, R.id.phone_listview, "field 'phoneListview'", PinnedSectionListView.class);
    target.phoneLetterIndexView = Utils.findRequiredViewAsType(source, R.id.phone_LetterIndexView, "field 'phoneLetterIndexView'", LetterIndexView.class);
    target.phoneTxtCenter = Utils.findRequiredViewAsType(source, R.id.phone_txt_center, "field 'phoneTxtCenter'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // A second unbind throws because the first one clears target; after unbind the activity's
    // bound fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.phoneListview = null;
    target.phoneLetterIndexView = null;
    target.phoneTxtCenter = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
  }
}
