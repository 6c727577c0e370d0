/*
 * Binds CouponActivity's seven view fields from a root view and installs debounced click listeners
 * on the back view and both radio buttons. Every listener calls the activity's onViewClicked with
 * the clicked view, so the activity tells them apart by id. unbind() clears the fields and
 * detaches the three listeners, and it throws if it is called twice.
 */
package com.peltetix.hualo.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.peltetix.hualo.R;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    /**
     * Only the views that received a listener are kept, so unbind() can detach exactly those
     * listeners.
     */
    private View backTvView;
    private View rbBusinessView;
    private View rbFaltformView;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        // Uses the decor view as the root, so the ids are searched across the activity's whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with a message that names the field and method, if the id is
        // not found under source. Every bound id must therefore exist in the inflated layout
        // before this constructor runs.
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
        backTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, which the id switch in
                // CouponActivity.onViewClicked depends on.
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.vpCouponVipFragment = Utils.findRequiredViewAsType(source, R.id.vp_coupon_vip_fragment, "field 'vpCouponVipFragment'", ViewPager.class);
        // A view that gets a listener is looked up once as a plain View and then cast, so one
        // lookup serves both the field and the listener. A wrong widget type fails in castView
        // with a message naming the field.
        view = Utils.findRequiredView(source, R.id.rb_business, "field 'rbBusiness' and method 'onViewClicked'");
        target.rbBusiness = Utils.castView(view, R.id.rb_business, "field 'rbBusiness'", RadioButton.class);
        rbBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_faltform, "field 'rbFaltform' and method 'onViewClicked'");
        target.rbFaltform = Utils.castView(view, R.id.rb_faltform, "field 'rbFaltform'", RadioButton.class);
        rbFaltformView = view;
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
        CouponActivity target = this.target;
        // A second call fails here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.xTablayout = null;
        target.vpCouponVipFragment = null;
        target.rbBusiness = null;
        target.rbFaltform = null;

        // Removing the listeners drops the references that the anonymous listeners hold to the
        // activity through target.
        backTvView.setOnClickListener(null);
        backTvView = null;
        rbBusinessView.setOnClickListener(null);
        rbBusinessView = null;
        rbFaltformView.setOnClickListener(null);
        rbFaltformView = null;
    }
}
