/*
 * Wires the person-info screen's views into PersonInfoActivity and routes clicks on ten of them to
 * its single onViewClicked(View) handler. The constructor first lets ToolbarActivity_ViewBinding
 * bind the shared toolbar views, then looks up each required view by id. It either assigns the
 * view to a field on the activity or keeps it in a private field here so its listener can be
 * removed later. unbind() undoes this in reverse: it nulls the activity fields, detaches every
 * listener, and then lets the superclass clear its own bindings.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.ToolbarActivity_ViewBinding;

/**
*  View binding for PersonInfoActivity.
 *  PersonInfoActivity 的视图绑定。
*/
public class PersonInfoActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind(); unbind() uses the null value to detect a
   * second call.
   */
  private PersonInfoActivity target;

  /**
   * Views kept here only so unbind() can remove their click listeners; apart from btnExit, the
   * activity holds no reference to them.
   */
  private View btnExitView;
  private View backTvView;
  private View relatHeadView;
  private View relatNikenameView;
  private View relatSexView;
  private View relatBirthdayView;
  private View relatHomeView;
  private View relatPhoneView;
  private View relatPswView;
  private View relatThirdPartyView;

  /**
   * Binds against the window's decor view, so any id in the activity's content hierarchy is found.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    // The superclass binds the toolbar views before the person-info views are looked up.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // ImageView, so a layout change fails at bind time rather than later.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgThird = Utils.findRequiredViewAsType(source, R.id.img_third, "field 'imgThird'", ImageView.class);
    View view;
    // btn_exit is both an activity field and a click target, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    // Every listener forwards to the same onViewClicked(v); the activity tells the rows apart by
    // v.getId(). The debouncing listener ignores a repeat click until its re-enable post has run,
    // which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These row views have no activity field; the binding keeps the only reference, for unbind().
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_head, "method 'onViewClicked'");
    relatHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_nikename, "method 'onViewClicked'");
    relatNikenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_sex, "method 'onViewClicked'");
    relatSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_birthday, "method 'onViewClicked'");
    relatBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_home, "method 'onViewClicked'");
    relatHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_phone, "method 'onViewClicked'");
    relatPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_psw, "method 'onViewClicked'");
    relatPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_third_party, "method 'onViewClicked'");
    relatThirdPartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // Calling unbind() twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvNikename = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvHome = null;
    target.tvPhone = null;
    target.imgThird = null;
    target.btnExit = null;

    // Dropping each listener releases the anonymous class that captures target, so the views no
    // longer hold the activity.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    relatHeadView.setOnClickListener(null);
    relatHeadView = null;
    relatNikenameView.setOnClickListener(null);
    relatNikenameView = null;
    relatSexView.setOnClickListener(null);
    relatSexView = null;
    relatBirthdayView.setOnClickListener(null);
    relatBirthdayView = null;
    relatHomeView.setOnClickListener(null);
    relatHomeView = null;
    relatPhoneView.setOnClickListener(null);
    relatPhoneView = null;
    relatPswView.setOnClickListener(null);
    relatPswView = null;
    relatThirdPartyView.setOnClickListener(null);
    relatThirdPartyView = null;

    // Runs last so the toolbar bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
