/*
 * Shows a paged list of the member's income records with a running total, and lets the user narrow
 * it through a two-group tag filter in a popup. Every load goes through the presenter's
 * getMemberIncomeList with a page number, a fixed page size of 20 and the current incomeType and
 * days strings. The presenter answers through getMemberIncomeListSuccessful or
 * getMemberIncomeListFail. The fields pageNum, incomeType and days are the shared query state:
 * refresh, a filter change and the done action reset pageNum to 1, and load-more raises it. The
 * success callback then either clears moneyDetailListAll or appends to it. configViews must build
 * popupWindowUtils before createSortCondition, which uses it to create the popup.
 */
package com.peltetix.hualo.ui.boss;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.bean.boss.MoneyDetail;
import com.example.imovielibrary.http.NetworkUtil;
import com.example.imovielibrary.widget.FlowLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.bean.boss.Days;
import com.peltetix.hualo.bean.boss.IncomeType;
import com.peltetix.hualo.contract.boss.MoneyDetailContract;
import com.peltetix.hualo.presenter.boss.MoneyDetailPersenter;
import com.peltetix.hualo.ui.home.views.TagAdapter;
import com.peltetix.hualo.ui.home.views.TagFlowLayout;
import com.peltetix.hualo.ui.mine.SingInActivity;
import com.peltetix.hualo.utils.PopupWindowUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.utils.WindowUtil;
import com.peltetix.hualo.view.FixedPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Acts as the MoneyDetailContract view, taking list results, failures and login requests from the
 * presenter and rendering them into the bound header, list, total and empty view.
 */
public class MoneyDetailActivity extends BaseActivity implements MoneyDetailContract.View {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.relat_base)
    RelativeLayout relatBase;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    @BindView(R.id.lv_detail_money)
    ListView lvDetailMoney;
    @BindView(R.id.line_not_net)
    RelativeLayout lineNotNet;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private ImmersionBar mImmersionBar;
    private MoneyDetailPersenter persenter;
    /**
     * Popup holding the filter layout, created once in createSortCondition and opened or applied
     * through the header's right text button.
     */
    private FixedPopupWindow featuresWindow;
    private TagFlowLayout tagFeaturesFlowLayout;
    private TagFlowLayout tagOtherFlowLayout;
    /**
     * Options of the first tag group; the type of each selected entry is written into days, not
     * incomeType.
     */
    private List<IncomeType> functionFeatureList;
    /**
     * Options of the second tag group; the type of each selected entry is written into incomeType.
     */
    private List<Days> otherFeatureList;
    private PopupWindowUtils popupWindowUtils;
    /**
     * Filter strings sent with every request; "0" equals the type of the first option in each
     * group, which is what both groups preselect.
     */
    private String incomeType = "0";
    private String days = "0";
    /**
     * One-based page counter shared by the first load, refresh, load-more, the filter actions and
     * the rollback on failure.
     */
    private int pageNum = 1;
    private CommonAdapter<MoneyDetail.IncomeListBean> moneyDetailAdapter;
    /**
     * All rows loaded so far across pages; the adapter is handed this same list after each
     * successful response.
     */
    private List<MoneyDetail.IncomeListBean> moneyDetailListAll = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_detail;
    }

    @Override
    public void initDatas() {
        // Any ImmersionBar held for this activity is destroyed before a new one is set up with
        // relatBase as the title bar; onDestroy releases the new one.
        ImmersionBar.with(this).destroy();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(relatBase).init();
        titleTv.setText("收益详情");
        rightTv.setText("筛选");
        // Each row shows the change amount with a yuan suffix in a fixed red, then the title, the
        // date and the balance after the change.
        moneyDetailAdapter = new CommonAdapter<MoneyDetail.IncomeListBean>(mContext, R.layout.layout_money_detail) {
            @Override
            public void convert(ViewHolder viewHolder, MoneyDetail.IncomeListBean income, int position) {
                super.convert(viewHolder, income, position);
                TextView tvChangeMoney = viewHolder.getConvertView().findViewById(R.id.tv_blance_detailed_changeMoney);
                tvChangeMoney.setTextColor(getResources().getColor(R.color.fff24343));
                viewHolder.setText(R.id.tv_blance_detailed_changeMoney, income.getIncomeAmount() + "元");
                viewHolder.setText(R.id.tv_blance_detailed_title, income.getTitle());
                viewHolder.setText(R.id.tv_blance_detailed_time, income.getIncomeDate());
                viewHolder.setText(R.id.tv_blance_detailed_content, "余额 " + income.getBalance());
            }
        };
        lvDetailMoney.setAdapter(moneyDetailAdapter);
        persenter = new MoneyDetailPersenter();
        persenter.attachView(this);
        // First request: page 1 of 20 rows with both filters at "0".
        persenter.getMemberIncomeList("" + pageNum, "20", incomeType, days);
    }

    @Override
    public void configViews() {
        // Must exist before createSortCondition runs, because that method calls createPopupWindow
        // on it.
        popupWindowUtils = new PopupWindowUtils();
        createSortCondition();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void getMemberIncomeListSuccessful(MoneyDetail moneyDetail) {
        // Page 1 means a fresh load from the start, a refresh or a new filter, so earlier rows are
        // dropped instead of kept.
        if (pageNum == 1) {
            moneyDetailListAll.clear();
        }
        // The total comes with each response and replaces the shown value, even on later pages.
        tvMoney.setText(moneyDetail.getTotalIncomeAmount());
        moneyDetailListAll.addAll(moneyDetail.getIncomeList());
        // The empty view depends on the accumulated list, not the latest page, so an empty later
        // page keeps the rows already shown; the filter button hides only while no filter is set.
        if (moneyDetailListAll.size() > 0) {
            lineNotNet.setVisibility(View.GONE);
            rightTv.setVisibility(View.VISIBLE);
            moneyDetailAdapter.setData(moneyDetailListAll);
        } else {
            moneyDetailAdapter.setData(moneyDetailListAll);
            lineNotNet.setVisibility(View.VISIBLE);
            rightTv.setVisibility("0".equals(incomeType) && "0".equals(days) ? View.GONE : View.VISIBLE);
        }
        // Both refresh and load-more are finished, with rows or without, and on failure as well,
        // so the indicators never stay spinning.
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    @Override
    public void getMemberIncomeListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        // Only load-more asks for a page above 1; the failed page is asked for again next time.
        if (pageNum > 1) {
            pageNum--;
        }
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    /**
     * Handles the three views bound in MoneyDetailActivity_ViewBinding; for the right text button,
     * its current label decides whether a tap opens the filter or applies it.
     */
    @OnClick({R.id.back_tv, R.id.btn_singIn, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_singIn:
                Intent intent = new Intent(this, SingInActivity.class);
                // The sign-in screen opens only when a network is available; otherwise a long
                // toast shows the no-network message.
                if (NetworkUtil.isNetworkAvailable(mContext)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
            case R.id.right_tv:
                // The label holds the state: while the popup shows, onShow has switched it to the
                // done label, so the next tap goes to the else branch and applies the filter.
                if (rightTv.getText().equals("筛选")) {
                    popupWindowUtils.ToggleWindow(featuresWindow, relatBase, new PopupWindowUtils.onWindowStatusChanged() {
                        @Override
                        public void onShow() {
                            rightTv.setText("完成");
                        }

                        @Override
                        public void onDismiss() {
                            rightTv.setText("筛选");
                        }
                    });
                } else {
                    // Turns selected tag positions into option types: the first group feeds days
                    // and the second feeds incomeType.
                    Iterator<Integer> iterator = tagFeaturesFlowLayout.getSelectedList().iterator();
                    List<Integer> featuresSelectedList = new ArrayList<>();
                    List<Integer> proSelectedList = new ArrayList<>();
                    while (iterator.hasNext()) {
                        int position = iterator.next();
                        featuresSelectedList.add(functionFeatureList.get(position).getType());
                    }
                    Iterator<Integer> iterator1 = tagOtherFlowLayout.getSelectedList().iterator();
                    while (iterator1.hasNext()) {
                        int position1 = iterator1.next();
                        proSelectedList.add(otherFeatureList.get(position1).getType());
                    }
                    // Stripping the brackets from List.toString gives the request value: [7]
                    // becomes "7", [1, 2] becomes "1, 2", and an empty selection becomes an empty
                    // string.
                    incomeType = proSelectedList.toString().substring(1, proSelectedList.toString().length() - 1);
                    days = featuresSelectedList.toString().substring(1, featuresSelectedList.toString().length() - 1);
                    // A new filter restarts at page 1, so the success callback replaces the list
                    // instead of appending.
                    pageNum = 1;
                    persenter.getMemberIncomeList("" + pageNum, "20", incomeType, days);
                    // Dismissing fires the popup's dismiss listener, which puts the filter label
                    // back.
                    featuresWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Builds the filter popup, wires its tag groups and buttons, and registers the refresh
     * layout's listeners; persenter is used only inside these callbacks.
     */
    private void createSortCondition() {
        functionFeatureList = new ArrayList<>();
        // Each option pairs a type number with its label; the types of the selected ones are sent
        // as days.
        functionFeatureList.add(new IncomeType(0, "累计收益"));
        functionFeatureList.add(new IncomeType(7, "近一周"));
        functionFeatureList.add(new IncomeType(30, "近一个月"));
        functionFeatureList.add(new IncomeType(365, "近一年"));
        otherFeatureList = new ArrayList<>();
        // Types 0 to 3; the selected ones are sent as incomeType.
        otherFeatureList.add(new Days(0, "全部收益"));
        otherFeatureList.add(new Days(1, "徒弟分成"));
        otherFeatureList.add(new Days(2, "徒孙分成"));
        otherFeatureList.add(new Days(3, "矿长分成"));
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_features_condition, null);
        tagFeaturesFlowLayout = view.findViewById(R.id.id_tagflow_features_cinema_index);
        tagOtherFlowLayout = view.findViewById(R.id.id_tagflow_other_cinema_index);
        //tagFeaturesFlowLayout 改变时更新数据，采用一个集合保留下
        tagFeaturesFlowLayout.setAdapter(new TagAdapter<IncomeType>(functionFeatureList) {
            @Override
            public View getView(FlowLayout parent, int position, IncomeType funCondition) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.layout_tv_item_tagflow_cinema_index, tagFeaturesFlowLayout, false);
                tv.setText(funCondition.getName());
                return tv;
            }
        });
        // A change in the first group applies the filter at once: both groups' selections are
        // read, page 1 is requested and the popup closes, without waiting for the done button.
        tagFeaturesFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectedPosList) {
                Iterator<Integer> iterator = selectedPosList.iterator();
                List<Integer> featuresSelectedList = new ArrayList<>();
                List<Integer> proSelectedList = new ArrayList<>();

                    while (iterator.hasNext()) {
                        int position = iterator.next();
                        featuresSelectedList.add(functionFeatureList.get(position).getType());
                    }
                    Iterator iterator2 = tagOtherFlowLayout.getSelectedList().iterator();

                    while (iterator2.hasNext()) {
                        int position = (int) iterator2.next();
                        proSelectedList.add(otherFeatureList.get(position).getType());
                    }

                    incomeType = proSelectedList.toString().substring(1, proSelectedList.toString().length() - 1);
                    days = featuresSelectedList.toString().substring(1, featuresSelectedList.toString().length() - 1);
                    pageNum=1;
                    persenter.getMemberIncomeList("" + pageNum, "20", incomeType, days);
                featuresWindow.dismiss();

            }
        });
        // Preselects the first option, whose type 0 matches the initial days value.
        tagFeaturesFlowLayout.getAdapter().setSelectedList(0);
        tagOtherFlowLayout.setAdapter(new TagAdapter<Days>(otherFeatureList) {
            @Override
            public View getView(FlowLayout parent, int position, Days otherCondition) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.layout_tv_item_tagflow_cinema_index, tagOtherFlowLayout, false);
                tv.setText(otherCondition.getName());
                return tv;
            }
        });
        // Same for the second group and the initial incomeType.
        tagOtherFlowLayout.getAdapter().setSelectedList(0);
        // The popup spans the full screen width.
        featuresWindow = popupWindowUtils.createPopupWindow(view, WindowUtil.getInstance().getScreenWidth(this));
        // Every dismissal path, including the close icon, resets the label, so the next tap on the
        // button opens the popup again.
        featuresWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rightTv.setText("筛选");
            }
        });
        // Reset reselects the first option in each group; this handler itself sends no request.
        view.findViewById(R.id.tv_reset_features_condition).setOnClickListener(new View.OnClickListener() { //重置筛选条件
            @Override
            public void onClick(View v) {
                tagOtherFlowLayout.getAdapter().setSelectedList(0);
                tagFeaturesFlowLayout.getAdapter().setSelectedList(0);
            }
        });
        // Same steps as the done label in onViewClicked: rebuild both strings, return to page 1,
        // request, and close the popup.
        view.findViewById(R.id.tv_complement_features_condition).setOnClickListener(new View.OnClickListener() {
            //完成按钮检索
            @Override
            public void onClick(View v) {
                Iterator<Integer> iterator = tagFeaturesFlowLayout.getSelectedList().iterator();
                List<Integer> featuresSelectedList = new ArrayList<>();
                List<Integer> proSelectedList = new ArrayList<>();
                while (iterator.hasNext()) {
                    int position = iterator.next();
                    featuresSelectedList.add(functionFeatureList.get(position).getType());
                }
                Iterator<Integer> iterator1 = tagOtherFlowLayout.getSelectedList().iterator();
                while (iterator1.hasNext()) {
                    int position1 = iterator1.next();
                    proSelectedList.add(otherFeatureList.get(position1).getType());
                }
                incomeType = proSelectedList.toString().substring(1, proSelectedList.toString().length() - 1);
                days = featuresSelectedList.toString().substring(1, featuresSelectedList.toString().length() - 1);
                pageNum = 1;
                persenter.getMemberIncomeList("" + pageNum, "20", incomeType, days);
                featuresWindow.dismiss();

            }
        });
        view.findViewById(R.id.iv_gray_dismiss).setOnClickListener(new View.OnClickListener() {
            //关闭按钮
            @Override
            public void onClick(View v) {
                featuresWindow.dismiss();
            }
        });

        // Pull-to-refresh keeps the current filter and reloads from page 1.
        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                persenter.getMemberIncomeList("" + pageNum, "20", incomeType, days);
            }
        });
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more advances one page with the current filter; rows are appended on
                // success, and a failure steps back to the page before.
                pageNum += 1;
                persenter.getMemberIncomeList("" + pageNum, "20", incomeType, days);
            }
        });
        // Keeps load-more enabled for the list.
        srflFlushData.setLoadmoreFinished(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar created in initDatas.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
