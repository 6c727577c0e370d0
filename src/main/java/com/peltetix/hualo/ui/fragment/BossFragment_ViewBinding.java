/*
 * Looks up the views of BossFragment's layout by id, stores them in the fragment's fields, and
 * routes clicks on eleven of them to the fragment's single onViewClicked handler. The constructor
 * does every lookup at once and fails fast if any id is missing or has the wrong view type. unbind
 * later reverses this by nulling the fragment's fields and detaching every listener. Construction
 * must happen on the UI thread before the fragment reads any bound field, and unbind may be called
 * only once per instance.
 */
package com.peltetix.hualo.ui.fragment;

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
import com.peltetix.hualo.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BossFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings are already cleared.
     */
    private BossFragment target;

    /**
     * Each clickable view is kept here, apart from the fragment's field, so unbind can still reach
     * it to detach its listener. This matters most where the fragment has no field for the view at
     * all, as with img_money.
     */
    private View lineProfitAllBoundView;
    private View imgOrdinaryBoundView;
    private View imgGoldBoundView;
    private View imgDiamondsBoundView;
    private View tvMoneyBoundView;
    private View imgBossAllBoundView;
    private View lineConsumeBoundView;
    private View lineBindBoundView;
    private View lineApprenticeBoundView;
    private View tvUpdateBoundView;
    private View imgMoneyBoundView;

    @UiThread
    public BossFragment_ViewBinding(final BossFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent from source. The
        // description string only feeds that error message, naming the field and method the layout
        // must satisfy.
        view = Utils.findRequiredView(source, R.id.line_profit_all, "field 'lineProfitAll' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout, so changing the layout to
        // another view type fails here rather than at some later cast.
        target.lineProfitAll = Utils.castView(view, R.id.line_profit_all, "field 'lineProfitAll'", LinearLayout.class);
        lineProfitAllBoundView = view;
        // Every clickable view gets its own listener, but all of them call the same onViewClicked,
        // so that method has to tell views apart by the View it is passed, for example by its id.
        // DebouncingOnClickListener drops repeated taps that land before it re-enables itself, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast. Views bound this way get no
        // listener and no bound-view field, so unbind only nulls them.
        target.lvBoss = Utils.findRequiredViewAsType(source, R.id.lv_boss, "field 'lvBoss'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.img_ordinary, "field 'imgOrdinary' and method 'onViewClicked'");
        target.imgOrdinary = Utils.castView(view, R.id.img_ordinary, "field 'imgOrdinary'", ImageView.class);
        imgOrdinaryBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_gold, "field 'imgGold' and method 'onViewClicked'");
        target.imgGold = Utils.castView(view, R.id.img_gold, "field 'imgGold'", ImageView.class);
        imgGoldBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_diamonds, "field 'imgDiamonds' and method 'onViewClicked'");
        target.imgDiamonds = Utils.castView(view, R.id.img_diamonds, "field 'imgDiamonds'", ImageView.class);
        imgDiamondsBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three top images are display-only, unlike the clickable ordinary, gold and diamonds
        // images above them.
        target.imgOrdinaryTop = Utils.findRequiredViewAsType(source, R.id.img_ordinary_top, "field 'imgOrdinaryTop'", ImageView.class);
        target.imgGoldTop = Utils.findRequiredViewAsType(source, R.id.img_gold_top, "field 'imgGoldTop'", ImageView.class);
        target.imgDiamondsTop = Utils.findRequiredViewAsType(source, R.id.img_diamonds_top, "field 'imgDiamondsTop'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
        target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        tvMoneyBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_boss_all, "field 'imgBossAll' and method 'onViewClicked'");
        target.imgBossAll = Utils.castView(view, R.id.img_boss_all, "field 'imgBossAll'", ImageView.class);
        imgBossAllBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_consume, "field 'lineConsume' and method 'onViewClicked'");
        target.lineConsume = Utils.castView(view, R.id.line_consume, "field 'lineConsume'", LinearLayout.class);
        lineConsumeBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_bind, "field 'lineBind' and method 'onViewClicked'");
        target.lineBind = Utils.castView(view, R.id.line_bind, "field 'lineBind'", LinearLayout.class);
        lineBindBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_apprentice, "field 'lineApprentice' and method 'onViewClicked'");
        target.lineApprentice = Utils.castView(view, R.id.line_apprentice, "field 'lineApprentice'", LinearLayout.class);
        lineApprenticeBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text views and the refresh layout are display-only, but a missing or mistyped id
        // in any one of them still aborts the whole binding.
        target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_memberLevel, "field 'tvMemberLevel'", TextView.class);
        target.tvRightsAndInterests = Utils.findRequiredViewAsType(source, R.id.tv_rightsAndInterests, "field 'tvRightsAndInterests'", TextView.class);
        target.tvUpgradeCondition = Utils.findRequiredViewAsType(source, R.id.tv_upgradeCondition, "field 'tvUpgradeCondition'", TextView.class);
        target.tvStatConsumeAmount = Utils.findRequiredViewAsType(source, R.id.tv_statConsumeAmount, "field 'tvStatConsumeAmount'", TextView.class);
        target.tvTotalDiscipleAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalDiscipleAmount, "field 'tvTotalDiscipleAmount'", TextView.class);
        target.tvTotalTuziTusunAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalTuziTusunAmount, "field 'tvTotalTuziTusunAmount'", TextView.class);
        target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
        target.tvIsupgradeCondition = Utils.findRequiredViewAsType(source, R.id.tv_isupgradeCondition, "field 'tvIsupgradeCondition'", TextView.class);
        target.tvIsrightsAndInterests = Utils.findRequiredViewAsType(source, R.id.tv_isrightsAndInterests, "field 'tvIsrightsAndInterests'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
        target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        tvUpdateBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_money is bound for clicks only because the fragment has no field for it.
        // imgMoneyBoundView is therefore the sole reference that lets unbind remove its listener.
        view = Utils.findRequiredView(source, R.id.img_money, "method 'onViewClicked'");
        imgMoneyBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper means a subclass overriding unbind must call this version, or the fragment's
     * fields and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before it is cleared, so the check below runs first. A
        // second unbind throws IllegalStateException without touching any field.
        BossFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the views be freed once the fragment's view is gone.
        // Any fragment code that reads these fields after unbind sees null.
        target.lineProfitAll = null;
        target.lvBoss = null;
        target.imgOrdinary = null;
        target.imgGold = null;
        target.imgDiamonds = null;
        target.imgOrdinaryTop = null;
        target.imgGoldTop = null;
        target.imgDiamondsTop = null;
        target.tvMoney = null;
        target.imgBossAll = null;
        target.lineConsume = null;
        target.lineBind = null;
        target.lineApprentice = null;
        target.tvMemberLevel = null;
        target.tvRightsAndInterests = null;
        target.tvUpgradeCondition = null;
        target.tvStatConsumeAmount = null;
        target.tvTotalDiscipleAmount = null;
        target.tvTotalTuziTusunAmount = null;
        target.srflFlushData = null;
        target.tvIsupgradeCondition = null;
        target.tvIsrightsAndInterests = null;
        target.tvUpdate = null;

        // Listeners are removed before the references are dropped because each listener captured
        // the fragment. Leaving them set would keep the fragment reachable from its old views and
        // let a late click reach onViewClicked while the fields are null.
        lineProfitAllBoundView.setOnClickListener(null);
        lineProfitAllBoundView = null;
        imgOrdinaryBoundView.setOnClickListener(null);
        imgOrdinaryBoundView = null;
        imgGoldBoundView.setOnClickListener(null);
        imgGoldBoundView = null;
        imgDiamondsBoundView.setOnClickListener(null);
        imgDiamondsBoundView = null;
        tvMoneyBoundView.setOnClickListener(null);
        tvMoneyBoundView = null;
        imgBossAllBoundView.setOnClickListener(null);
        imgBossAllBoundView = null;
        lineConsumeBoundView.setOnClickListener(null);
        lineConsumeBoundView = null;
        lineBindBoundView.setOnClickListener(null);
        lineBindBoundView = null;
        lineApprenticeBoundView.setOnClickListener(null);
        lineApprenticeBoundView = null;
        tvUpdateBoundView.setOnClickListener(null);
        tvUpdateBoundView = null;
        imgMoneyBoundView.setOnClickListener(null);
        imgMoneyBoundView = null;
    }
}
