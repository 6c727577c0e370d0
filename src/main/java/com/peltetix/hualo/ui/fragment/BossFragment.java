/*
 * Drives a membership screen. attachView sets up the ranking list adapter, attaches a
 * BossPersenter and asks it for the member index, and the answer comes back through
 * getMemberIndexSuccessful or getMemberIndexFail, which this class implements as
 * BossContract.View. A successful answer is kept in boss and fills the level header, the rights
 * and upgrade texts, the consumption and invitation summaries and an income ranking that starts
 * collapsed to three rows. Pull-to-refresh and re-showing a hidden fragment both repeat the same
 * request. Clicks on the three tier icons preview that tier's texts against the stored level, the
 * arrow toggles the ranking, and the remaining targets open other screens only when a network
 * check passes.
 */
package com.peltetix.hualo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.imovielibrary.bean.boss.Boss;
import com.gyf.barlibrary.ImmersionBar;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseFragment;
import com.peltetix.hualo.contract.boss.BossContract;
import com.peltetix.hualo.presenter.boss.BossPersenter;
import com.peltetix.hualo.ui.boss.ApprenticeActivity;
import com.peltetix.hualo.ui.boss.BindActivity;
import com.peltetix.hualo.ui.boss.ConsumeActivity;
import com.peltetix.hualo.ui.boss.MoneyDetailActivity;
import com.peltetix.hualo.ui.boss.ProfitAllActivity;
import com.peltetix.hualo.ui.mine.RechargeActivity;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BossFragment extends BaseFragment implements BossContract.View {
    @BindView(R.id.tv_memberLevel)
    TextView tvMemberLevel;
    @BindView(R.id.tv_isrightsAndInterests)
    TextView tvIsrightsAndInterests;
    @BindView(R.id.tv_rightsAndInterests)
    TextView tvRightsAndInterests;
    @BindView(R.id.tv_isupgradeCondition)
    TextView tvIsupgradeCondition;
    @BindView(R.id.tv_upgradeCondition)
    TextView tvUpgradeCondition;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_diamonds)
    ImageView imgDiamonds;
    @BindView(R.id.img_gold)
    ImageView imgGold;
    @BindView(R.id.img_ordinary)
    ImageView imgOrdinary;
    @BindView(R.id.line_apprentice)
    LinearLayout lineApprentice;
    @BindView(R.id.line_consume)
    LinearLayout lineConsume;
    @BindView(R.id.line_bind)
    LinearLayout lineBind;
    @BindView(R.id.tv_totalDiscipleAmount)
    TextView tvTotalDiscipleAmount;
    @BindView(R.id.tv_totalTuziTusunAmount)
    TextView tvTotalTuziTusunAmount;
    @BindView(R.id.line_profit_all)
    LinearLayout lineProfitAll;
    @BindView(R.id.lv_boss)
    MyListView lvBoss;
    @BindView(R.id.tv_statConsumeAmount)
    TextView tvStatConsumeAmount;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.img_diamonds_top)
    ImageView imgDiamondsTop;
    @BindView(R.id.img_ordinary_top)
    ImageView imgOrdinaryTop;
    @BindView(R.id.img_gold_top)
    ImageView imgGoldTop;
    @BindView(R.id.img_boss_all)
    ImageView imgBossAll;


    /**
     * Checked in onDestroyView before unbinding, so nothing is unbound while it stays null.
     */
    Unbinder unbinder;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private ImmersionBar mImmersionBar;
    /**
     * Built once in attachView; getMemberIndexSuccessful and the expand/collapse toggle hand it
     * the list to display.
     */
    private CommonAdapter<Boss.IncomeListBean> bossAdapter;
    /**
     * Every ranking row from the last successful response. The toggle rebuilds the displayed list
     * from it, and it stays null until the first success, which the toggle checks.
     */
    private List<Boss.IncomeListBean> incomeList;
    /**
     * Last successful response, null until the first one arrives; the money and tier-icon clicks
     * test it before reading from it.
     */
    private Boss boss;
    /**
     * The rows currently handed to the adapter: either the first three of incomeList or all of
     * them.
     */
    private List<Boss.IncomeListBean> incomeListAll=new ArrayList<>();
    /**
     * Set true when the ranking is expanded to all rows and false when it is collapsed to three,
     * including after every successful load.
     */
    private boolean isClose;
    private BossPersenter bossPersenter;

    /**
     * Creates the fragment with its two strings placed in the arguments Bundle, which Android
     * keeps across fragment recreation, unlike constructor parameters.
     */
    public static BossFragment newInstance(String param1, String param2) {
        BossFragment fragment = new BossFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_boss;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any ImmersionBar already tied to the hosting activity is destroyed before a new one is
        // created for this screen.
        ImmersionBar.with(getActivity()).destroy();
        mImmersionBar = ImmersionBar.with(getActivity());
        // statusBarDarkFont(false) asks for light status-bar content; onHiddenChanged re-applies
        // this same instance.
        mImmersionBar.statusBarDarkFont(false)
                .init();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Runs against the bound views, so the ButterKnife fields must be populated before it is
     * called. The upgrade link starts hidden, and only the diamonds and gold tier clicks make it
     * visible again.
     */
    @Override
    public void attachView() {
        tvUpdate.setVisibility(View.GONE);
        bossAdapter = new CommonAdapter<Boss.IncomeListBean>(getActivity(), R.layout.layout_boss) {
            @Override
            public void convert(ViewHolder holder, Boss.IncomeListBean item, int position) {
                LinearLayout linearLayout = holder.getConvertView().findViewById(R.id.line_boss_item);
                TextView tvOrderIndex = holder.getConvertView().findViewById(R.id.tv_orderIndex);
                super.convert(holder, item, position);
                // Ranks 1 to 3 get a medal drawable with empty text, other ranks a plain number
                // with no background. Both branches reset what the other sets because rows are
                // recycled: a row that last showed rank 2's medal must lose it when reused for
                // rank 5, and vice versa.
                if (item.getOrderIndex() == 1) {
                    tvOrderIndex.setText("");
                    tvOrderIndex.setBackground(getResources().getDrawable(R.mipmap.boss_no1));
                } else if (item.getOrderIndex() == 2) {
                    tvOrderIndex.setText("");
                    tvOrderIndex.setBackground(getResources().getDrawable(R.mipmap.boss_no2));
                } else if (item.getOrderIndex() == 3) {
                    tvOrderIndex.setText("");
                    tvOrderIndex.setBackground(getResources().getDrawable(R.mipmap.boss_no3));
                } else {
                    tvOrderIndex.setBackground(null);
                    holder.setText(R.id.tv_orderIndex, item.getOrderIndex() + "");
                }
                // Rows alternate by adapter position: even positions (0, 2, ...) get f7e5e5, odd
                // ones F3F1F1.
                if (position % 2 == 0) {
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.f7e5e5));
                } else {
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.F3F1F1));
                }

                holder.setText(R.id.tv_userID, item.getNickname());

                // Amounts are concatenated with an empty string so setText receives text rather
                // than a number.
                holder.setText(R.id.tv_totalDiscipleAmount, item.getTotalDiscipleAmount() + "");
                holder.setText(R.id.tv_totalIncomeAmount, item.getTotalIncomeAmount() + "");
            }
        };
        lvBoss.setAdapter(bossAdapter);
        // The presenter is created and attached only after the adapter is set, so a response
        // reaching getMemberIndexSuccessful already finds bossAdapter in place.
        bossPersenter = new BossPersenter();
        bossPersenter.attachView(this);
        bossPersenter.getMemberIndex();
        // Pull-to-refresh issues the same request; both result callbacks stop the refresh
        // animation.
        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                bossPersenter.getMemberIndex();
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is set up again whenever the fragment is shown, because another fragment
        // in the same activity may have changed it while this one was hidden; the member data is
        // loaded again, as the user may have changed meanwhile.
        if (!hidden && mImmersionBar != null)
            mImmersionBar.init();
        if (!hidden && bossPersenter != null)
            bossPersenter.getMemberIndex();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    /**
     * Sends the user to login through the shared UiUtils helper when the presenter requests it.
     */
    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(getActivity());
    }

    /**
     * Applies a response: stores it, ends any running pull-to-refresh, resets the ranking to its
     * collapsed form, then fills the header for levels 1 to 3. For any other level value the
     * header, tier markers and rights texts keep what they showed before, while the invitation
     * lines at the end are still updated.
     */
    @Override
    public void getMemberIndexSuccessful(Boss boss) {
        this.boss=boss;
        // The guard matters because the first load from attachView starts without a pull, so there
        // is no animation to finish.
        if (srflFlushData.isRefreshing())
            srflFlushData.finishRefresh();
        tvMoney.setText(boss.getTotalIncomeAmount());
        incomeList = boss.getIncomeList();
        // The rows are copied into incomeListAll so that the trimming below works on the copy and
        // incomeList keeps every row for the expand toggle.
        incomeListAll.clear();
        incomeListAll.addAll(incomeList);
        // The list starts collapsed to its first three rows, with the toggle set to match. For
        // example, 7 entries show rows 0 to 2, and lists of 3 or fewer show in full.
        if (incomeList.size() > 3) {
            // Clearing a subList view removes those elements from the backing list itself, which
            // leaves incomeListAll holding indices 0 to 2.
            incomeListAll.subList(3, incomeList.size()).clear();
        }
        isClose = false;
        imgBossAll.setImageResource(R.mipmap.boss_bottom);

        bossAdapter.setData(incomeListAll);
        // Per-level lists are indexed as 3 minus the level: level 1 (the diamonds markers) reads
        // rights entry 2, level 2 (gold) entry 1, level 3 (ordinary) entry 0. Level 1 has no
        // upgrade condition and hides both upgrade views, while levels 2 and 3 read upgrade
        // entries 1 and 0.
        if (boss.getMemberLevel() == 1) {
            //钻石会员
            tvMemberLevel.setTextColor(getResources().getColor(R.color.ff27C7F2));
            tvIsupgradeCondition.setTextColor(getResources().getColor(R.color.ff27C7F2));
            tvIsrightsAndInterests.setTextColor(getResources().getColor(R.color.ff27C7F2));
            tvMemberLevel.setText("您的当前身份为：钻石会员 (" + boss.getMemberEffectDate() + ")");
            imgDiamondsTop.setVisibility(View.VISIBLE);
            imgOrdinaryTop.setVisibility(View.INVISIBLE);
            imgGoldTop.setVisibility(View.INVISIBLE);

            tvRightsAndInterests.setText(boss.getRightsAndInterestsList().get(2));
            tvUpgradeCondition.setVisibility(View.GONE);
            tvIsupgradeCondition.setVisibility(View.GONE);
            // Html.fromHtml turns the font tags into coloured spans around the amounts; levels 2
            // and 3 also insert getNeedConsumeAmount into their version of this text.
            tvStatConsumeAmount.setText(Html.fromHtml("近12个月内，当前已累计消费<font color='#FD3C02'>" + boss.getStatConsumeAmount() + "</font>元，点击查看<font color='#FD3C02'>累计消费记录>></font>"));
        } else if (boss.getMemberLevel() == 2) {

            //黄金会员
            tvMemberLevel.setTextColor(getResources().getColor(R.color.FFAE00));
            tvIsupgradeCondition.setTextColor(getResources().getColor(R.color.FFAE00));
            tvIsrightsAndInterests.setTextColor(getResources().getColor(R.color.FFAE00));
            tvMemberLevel.setText("您的当前身份为：黄金会员 (" + boss.getMemberEffectDate() + ")");
            imgGoldTop.setVisibility(View.VISIBLE);
            imgDiamondsTop.setVisibility(View.INVISIBLE);
            imgOrdinaryTop.setVisibility(View.INVISIBLE);
            tvRightsAndInterests.setText(boss.getRightsAndInterestsList().get(1));
            tvUpgradeCondition.setText(boss.getUpgradeConditionList().get(1));
            tvUpgradeCondition.setVisibility(View.VISIBLE);
            tvIsupgradeCondition.setVisibility(View.VISIBLE);
            tvStatConsumeAmount.setText(Html.fromHtml("近12个月内，当前已累计消费<font color='#FD3C02'>" + boss.getStatConsumeAmount() + "</font>元，还需累计消费" +
                    "<font color='#FD3C02'>" + boss.getNeedConsumeAmount() + "</font>元可升级为钻石会员，点击查看<font color='#FD3C02'>累计消费记录>></font>"));

        } else if (boss.getMemberLevel() == 3) {
            //普通会员
            tvMemberLevel.setTextColor(getResources().getColor(R.color.ffb88460));
            tvIsupgradeCondition.setTextColor(getResources().getColor(R.color.ffb88460));
            tvIsrightsAndInterests.setTextColor(getResources().getColor(R.color.ffb88460));
            tvMemberLevel.setText("您的当前身份为：普通会员 (" + boss.getMemberEffectDate() + ")");
            imgOrdinaryTop.setVisibility(View.VISIBLE);
            imgDiamondsTop.setVisibility(View.INVISIBLE);
            imgGoldTop.setVisibility(View.INVISIBLE);
            tvRightsAndInterests.setText(boss.getRightsAndInterestsList().get(0));
            tvUpgradeCondition.setText(boss.getUpgradeConditionList().get(0));
            tvUpgradeCondition.setVisibility(View.VISIBLE);
            tvIsupgradeCondition.setVisibility(View.VISIBLE);
            tvStatConsumeAmount.setText(Html.fromHtml("近12个月内，当前已累计消费<font color='#FD3C02'>" + boss.getStatConsumeAmount() + "</font>元，还需累计消费" +
                    "<font color='#FD3C02'>" + boss.getNeedConsumeAmount() + "</font>元可升级为黄金会员，点击查看<font color='#FD3C02'>累计消费记录>></font>"));
        }


        // Both invitation lines are filled for every level value, after the level-specific branch.
        tvTotalDiscipleAmount.setText(Html.fromHtml("已成功邀请" + boss.getTotalDiscipleAmount() + "人，<font color='#FD3C02'>去邀请好友>></font>"));
        tvTotalTuziTusunAmount.setText("我的徒弟徒孙(" + boss.getTotalTuziTusunAmount() + ")");

    }

    /**
     * Shows the message and stops the refresh animation; the views keep whatever the last
     * successful response put in them.
     */
    @Override
    public void getMemberIndexFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        if (srflFlushData.isRefreshing())
            srflFlushData.finishRefresh();
    }


    /**
     * Single handler for every clickable view, with each case chosen by view id. Tier previews
     * change only texts, colours, markers and the upgrade link, never boss or the ranking.
     */
    @OnClick({R.id.tv_money, R.id.img_money, R.id.img_diamonds, R.id.img_ordinary, R.id.img_gold, R.id.line_apprentice, R.id.line_consume, R.id.line_bind, R.id.line_profit_all, R.id.img_boss_all,R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the recharge screen with a type extra, but only while a network is reported
            // available; otherwise a long no_net toast appears instead. The detail-screen cases
            // below use the same check.
            case R.id.tv_update:
                Intent intent =new Intent(getActivity(), RechargeActivity.class);
                intent.putExtra("type","wechat");
                if (NetworkUtils.isAvailable(getActivity()))
                    startActivity(intent);
                else
                    ToastUtils.showLongToast(getActivity(),getResources().getString(R.string.no_net));
                break;
            case R.id.img_boss_all:
                // Does nothing before the first response (incomeList null) or when there are three
                // rows or fewer, since collapsing would change nothing.
                if (incomeList != null)
                    if (incomeList.size() > 3) {
                        // isClose true means the full list is shown, so this branch collapses: the
                        // list is refilled from incomeList and replaced by a view of its first
                        // three rows. With 7 rows, the view covers indices 0 to 2.
                        if (isClose) {
                            isClose = false;
                            incomeListAll.clear();
                            incomeListAll.addAll(incomeList);
                            incomeListAll = incomeListAll.subList(0, 3);
                            bossAdapter.setData(incomeListAll);
                            imgBossAll.setImageResource(R.mipmap.boss_bottom);
                        } else {
                            // Expanding refills the displayed list with every row and switches the
                            // arrow image to boss_top.
                            incomeListAll.clear();
                            incomeListAll.addAll(incomeList);
                            bossAdapter.setData(incomeListAll);
                            imgBossAll.setImageResource(R.mipmap.boss_top);
                            isClose = true;
                        }
                    }
                break;
            // The gold marker moves even before any response; the texts need boss. Own level 2
            // shows the full status line in gold with black details and no upgrade link. Otherwise
            // the label reads just the tier name, details turn grey, and the link appears only for
            // levels above 2, such as 3; at level 1 it keeps its previous visibility.
            case R.id.img_gold:
                imgGoldTop.setVisibility(View.VISIBLE);
                imgDiamondsTop.setVisibility(View.INVISIBLE);
                imgOrdinaryTop.setVisibility(View.INVISIBLE);
                if (boss!=null){
                    if (boss.getMemberLevel() == 2) {
                        tvMemberLevel.setText("您的当前身份为：黄金会员(" + boss.getMemberEffectDate() + ")");
                        tvMemberLevel.setTextColor(getResources().getColor(R.color.FFAE00));
                        tvIsrightsAndInterests.setTextColor(getResources().getColor(R.color.FFAE00));
                        tvIsupgradeCondition.setTextColor(getResources().getColor(R.color.FFAE00));
                        tvRightsAndInterests.setTextColor(getResources().getColor(R.color.black));
                        tvUpgradeCondition.setTextColor(getResources().getColor(R.color.black));
                        tvUpdate.setVisibility(View.GONE);
                    } else {
                        if (boss.getMemberLevel()>2)
                            tvUpdate.setVisibility(View.VISIBLE);
                        tvMemberLevel.setText("黄金会员");
                        tvMemberLevel.setTextColor(getResources().getColor(R.color.FFAE00));
                        tvIsrightsAndInterests.setTextColor(getResources().getColor(R.color.grey));
                        tvIsupgradeCondition.setTextColor(getResources().getColor(R.color.grey));
                        tvRightsAndInterests.setTextColor(getResources().getColor(R.color.grey));
                        tvUpgradeCondition.setTextColor(getResources().getColor(R.color.grey));
                    }
                    // Rights and upgrade texts for the gold tier come from index 1 of each list,
                    // whatever the user's own level.
                    tvRightsAndInterests.setText(boss.getRightsAndInterestsList().get(1));
                    tvUpgradeCondition.setText(boss.getUpgradeConditionList().get(1));
                    tvUpgradeCondition.setVisibility(View.VISIBLE);
                    tvIsupgradeCondition.setVisibility(View.VISIBLE);
                }

                break;
            // Same pattern for the diamonds tier: own level 1 gets the full status line and hides
            // the upgrade link, while any other level greys the details and shows the link. Rights
            // entry 2 is shown and both upgrade views are hidden, matching level 1 in
            // getMemberIndexSuccessful.
            case R.id.img_diamonds:
                imgDiamondsTop.setVisibility(View.VISIBLE);
                imgOrdinaryTop.setVisibility(View.INVISIBLE);
                imgGoldTop.setVisibility(View.INVISIBLE);
                if (boss!=null){
                    if (boss.getMemberLevel() == 1) {
                        tvMemberLevel.setText("您的当前身份为：钻石会员(" + boss.getMemberEffectDate() + ")");
                        tvMemberLevel.setTextColor(getResources().getColor(R.color.ff27C7F2));
                        tvIsrightsAndInterests.setTextColor(getResources().getColor(R.color.ff27C7F2));
                        tvIsupgradeCondition.setTextColor(getResources().getColor(R.color.ff27C7F2));
                        tvRightsAndInterests.setTextColor(getResources().getColor(R.color.black));
                        tvUpgradeCondition.setTextColor(getResources().getColor(R.color.black));
                        tvUpdate.setVisibility(View.GONE);
                    } else {
                        tvUpdate.setVisibility(View.VISIBLE);
                        tvMemberLevel.setText("钻石会员");
                        tvMemberLevel.setTextColor(getResources().getColor(R.color.ff27C7F2));
                        tvIsrightsAndInterests.setTextColor(getResources().getColor(R.color.grey));
                        tvIsupgradeCondition.setTextColor(getResources().getColor(R.color.grey));
                        tvRightsAndInterests.setTextColor(getResources().getColor(R.color.grey));
                        tvUpgradeCondition.setTextColor(getResources().getColor(R.color.grey));

                    }
                    tvRightsAndInterests.setText(boss.getRightsAndInterestsList().get(2));
                    tvUpgradeCondition.setVisibility(View.GONE);
                    tvIsupgradeCondition.setVisibility(View.GONE);
                }

                break;
            // Both the money amount and its icon open the money detail screen, but only after a
            // response has been stored and while the network check passes.
            case R.id.img_money:
            case R.id.tv_money:
                if (boss!=null){
                    Intent moneyIntent = new Intent(getActivity(), MoneyDetailActivity.class);
                    if (NetworkUtils.isAvailable(getActivity()))
                        startActivity(moneyIntent);
                    else
                        ToastUtils.showLongToast(getActivity(),getResources().getString(R.string.no_net));
                }

                break;

            // Previewing the ordinary tier always hides the upgrade link; own level 3 gets the
            // full status line, and any other level gets grey details. Texts come from index 0 of
            // both lists.
            case R.id.img_ordinary:
                imgOrdinaryTop.setVisibility(View.VISIBLE);
                imgDiamondsTop.setVisibility(View.INVISIBLE);
                imgGoldTop.setVisibility(View.INVISIBLE);
                tvUpdate.setVisibility(View.GONE);
                if (boss!=null){
                    if (boss.getMemberLevel() == 3) {
                        tvMemberLevel.setText("您的当前身份为：普通会员（" + boss.getMemberEffectDate() + ")");
                        tvMemberLevel.setTextColor(getResources().getColor(R.color.ffb88460));
                        tvIsrightsAndInterests.setTextColor(getResources().getColor(R.color.ffb88460));
                        tvIsupgradeCondition.setTextColor(getResources().getColor(R.color.ffb88460));
                        tvRightsAndInterests.setTextColor(getResources().getColor(R.color.black));
                        tvUpgradeCondition.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        tvMemberLevel.setText("普通会员");
                        tvMemberLevel.setTextColor(getResources().getColor(R.color.ffb88460));
                        tvIsrightsAndInterests.setTextColor(getResources().getColor(R.color.grey));
                        tvIsupgradeCondition.setTextColor(getResources().getColor(R.color.grey));
                        tvRightsAndInterests.setTextColor(getResources().getColor(R.color.grey));
                        tvUpgradeCondition.setTextColor(getResources().getColor(R.color.grey));
                    }
                    tvRightsAndInterests.setText(boss.getRightsAndInterestsList().get(0));
                    tvUpgradeCondition.setText(boss.getUpgradeConditionList().get(0));
                    tvUpgradeCondition.setVisibility(View.VISIBLE);
                    tvIsupgradeCondition.setVisibility(View.VISIBLE);
                }

                break;
            // Each remaining row opens its own detail screen under the same network check; none of
            // them needs boss.
            case R.id.line_apprentice:
                Intent apprenticeIntent = new Intent(getActivity(), ApprenticeActivity.class);
                if (NetworkUtils.isAvailable(getActivity()))
                    startActivity(apprenticeIntent);
                else
                    ToastUtils.showLongToast(getActivity(),getResources().getString(R.string.no_net));
                break;
            case R.id.line_bind:
                Intent bindIntent = new Intent(getActivity(), BindActivity.class);
                if (NetworkUtils.isAvailable(getActivity()))
                    startActivity(bindIntent);
                else
                    ToastUtils.showLongToast(getActivity(),getResources().getString(R.string.no_net));
                break;
            case R.id.line_consume:
                Intent consumeIntent = new Intent(getActivity(), ConsumeActivity.class);
                if (NetworkUtils.isAvailable(getActivity()))
                    startActivity(consumeIntent);
                else
                    ToastUtils.showLongToast(getActivity(),getResources().getString(R.string.no_net));
                break;
            case R.id.line_profit_all:
                Intent profitIntent = new Intent(getActivity(), ProfitAllActivity.class);
                if (NetworkUtils.isAvailable(getActivity()))
                    startActivity(profitIntent);
                else
                    ToastUtils.showLongToast(getActivity(),getResources().getString(R.string.no_net));
                break;
        }
    }

    /**
     * Releases the status-bar handle created in onCreate and, if set, the view binding; after this
     * the bound view fields must not be used.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mImmersionBar != null) mImmersionBar.destroy();
        if (unbinder != null) unbinder.unbind();
    }
}
