/*
 * Binds CurrencyActivity's six view fields from a root view. It installs debounced click listeners
 * on the back view and the two clickable rows, each forwarding the clicked view to the activity's
 * onViewClicked. unbind() nulls the fields, detaches the three listeners and throws if called a
 * second time.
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

public class CurrencyActivity_ViewBinding implements Unbinder {
    private CurrencyActivity target;

    /**
     * Views that received a listener, held only so unbind() can detach those listeners.
     */
    private View backTvView;
    private View lineCurrencyDetailView;
    private View lineCurrencyGetView;

    @UiThread
    public CurrencyActivity_ViewBinding(CurrencyActivity target) {
        // Uses the decor view as the root, so the lookups cover the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurrencyActivity_ViewBinding(final CurrencyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if back_tv is missing
        // under source. The same holds for every id bound below.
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
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
        // The row is found once as a View and then cast to LinearLayout, so the same reference
        // serves as the field and carries the listener.
        view = Utils.findRequiredView(source, R.id.line_currency_detail, "field 'lineCurrencyDetail' and method 'onViewClicked'");
        target.lineCurrencyDetail = Utils.castView(view, R.id.line_currency_detail, "field 'lineCurrencyDetail'", LinearLayout.class);
        lineCurrencyDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_currency_get, "field 'lineCurrencyGet' and method 'onViewClicked'");
        target.lineCurrencyGet = Utils.castView(view, R.id.line_currency_get, "field 'lineCurrencyGet'", LinearLayout.class);
        lineCurrencyGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvCurrencyNum has no click handler, so it is bound directly by type and needs no
        // listener cleanup in unbind().
        target.tvCurrencyNum = Utils.findRequiredViewAsType(source, R.id.tv_currency_num, "field 'tvCurrencyNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrencyActivity target = this.target;
        // target is nulled on the first call, so a repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.lineCurrencyDetail = null;
        target.lineCurrencyGet = null;
        target.tvCurrencyNum = null;

        // Detaching the listeners drops the references the anonymous listeners hold to the
        // activity through target.
        backTvView.setOnClickListener(null);
        backTvView = null;
        lineCurrencyDetailView.setOnClickListener(null);
        lineCurrencyDetailView = null;
        lineCurrencyGetView.setOnClickListener(null);
        lineCurrencyGetView = null;
    }
}
