/*
 * Fills ProfitAllActivity's view fields with views found by id under a root view, and sends clicks
 * on the back label to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the activity window's decor view as the root. unbind nulls the fields and removes the click
 * listener. It works once only, because a second call finds target null and throws.
 */
package com.peltetix.hualo.ui.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitAllActivity_ViewBinding implements Unbinder {
    private ProfitAllActivity target;

    /**
     * Kept here so unbind can still remove the click listener after the activity's fields are
     * nulled.
     */
    private View backTvView;

    @UiThread
    public ProfitAllActivity_ViewBinding(ProfitAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitAllActivity_ViewBinding(final ProfitAllActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent. The description string names the field and the method for
        // that error.
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
        backTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
        target.lvBoss = Utils.findRequiredViewAsType(source, R.id.lv_boss, "field 'lvBoss'", ListView.class);
        target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitAllActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so a repeated unbind fails at the check above instead of
        // running again.
        this.target = null;

        target.backTv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.lvBoss = null;
        target.srflFlushData = null;

        backTvView.setOnClickListener(null);
        backTvView = null;
    }
}
