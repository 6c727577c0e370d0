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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the ExpenditureDetailedFragment views by id; every lookup is required, so a missing or
 * wrongly typed view fails at bind time.
 */
public class ExpenditureDetailedFragment_ViewBinding implements Unbinder {
    private ExpenditureDetailedFragment target;

    @UiThread
    public ExpenditureDetailedFragment_ViewBinding(ExpenditureDetailedFragment target, View source) {
        this.target = target;

        target.lvDetailed = Utils.findRequiredViewAsType(source, R.id.lv_detailed, "field 'lvDetailed'", ListView.class);
        target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
        target.imgNoNet = Utils.findRequiredViewAsType(source, R.id.img_no_net, "field 'imgNoNet'", ImageView.class);
        target.tvNoNetText = Utils.findRequiredViewAsType(source, R.id.tv_no_net_text, "field 'tvNoNetText'", TextView.class);
        target.lineNoNet = Utils.findRequiredViewAsType(source, R.id.line_no_net, "field 'lineNoNet'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpenditureDetailedFragment target = this.target;
        // A second unbind is an error, so callers must unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the old view hierarchy while the fragment itself may be
        // kept.
        target.lvDetailed = null;
        target.srflFlushData = null;
        target.imgNoNet = null;
        target.tvNoNetText = null;
        target.lineNoNet = null;
    }
}
