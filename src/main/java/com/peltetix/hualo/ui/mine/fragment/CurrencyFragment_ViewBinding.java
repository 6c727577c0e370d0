/*
 * Connects CurrencyFragment's five view fields to the views of an inflated layout, and clears them
 * on unbind. The constructor looks each view up by id under source. unbind nulls the same five
 * fields once, so the fragment no longer holds the views.
 */
package com.peltetix.hualo.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;

public class CurrencyFragment_ViewBinding implements Unbinder {
    private CurrencyFragment target;

    @UiThread
    public CurrencyFragment_ViewBinding(CurrencyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing under source or the view has another
        // type, so the layout must contain all five.
        target.lvCurrency = Utils.findRequiredViewAsType(source, R.id.lv_currency, "field 'lvCurrency'", ListView.class);
        target.imgNoNet = Utils.findRequiredViewAsType(source, R.id.img_no_net, "field 'imgNoNet'", ImageView.class);
        target.tvNoNetText = Utils.findRequiredViewAsType(source, R.id.tv_no_net_text, "field 'tvNoNetText'", TextView.class);
        target.lineNoNet = Utils.findRequiredViewAsType(source, R.id.line_no_net, "field 'lineNoNet'", LinearLayout.class);
        target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.tv_change_num, "field 'tvChangeNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrencyFragment target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvCurrency = null;
        target.imgNoNet = null;
        target.tvNoNetText = null;
        target.lineNoNet = null;
        target.tvChangeNum = null;
    }
}
