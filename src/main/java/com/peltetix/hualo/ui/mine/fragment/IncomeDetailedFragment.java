/*
 * Pages through the user's wallet log entries, 20 rows at a time, with pull-to-refresh and
 * load-more. It mirrors ExpenditureDetailedFragment except that its requests pass "1" as the third
 * argument. The presenter created in attachView reports back through userWalletLogListSuccess or
 * userWalletLogListFail. pageNum, which the listeners change, decides in those callbacks whether
 * dataListAll is replaced or extended and which page is rolled back.
 */
package com.peltetix.hualo.ui.mine.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.imovielibrary.bean.mine.Blance;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseFragment;
import com.peltetix.hualo.contract.mine.BlanceDetailedContract;
import com.peltetix.hualo.presenter.mine.BlanceDetailedPersenter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailedFragment extends BaseFragment implements BlanceDetailedContract.View {


    Unbinder unbinder;
    @BindView(R.id.lv_detailed)
    ListView lvDetailed;
    @BindView(R.id.srfl_flush_data)//刷新控件
            SmartRefreshLayout srflFlushData;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;
    private CommonAdapter<Blance> allDetailedAdapter;
    private BlanceDetailedPersenter persenter;
    /**
     * The 1-based page of the latest request; it starts at 1 so the request in attachView asks for
     * the first page.
     */
    private int pageNum = 1;
    /**
     * All rows loaded across pages; it is cleared only when a page-1 answer arrives.
     */
    List<Blance> dataListAll = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_detailed;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void attachView() {
        //钱包记录列表
        allDetailedAdapter = new CommonAdapter<Blance>(getActivity(), R.layout.layout_detailed) {
            @Override
            public void convert(ViewHolder holder, Blance blance, int position) {
                super.convert(holder, blance, position);
                TextView changeMoney = holder.getConvertView().findViewById(R.id.tv_blance_detailed_changeMoney);

                // The amount text must parse as a double, or Double.parseDouble throws. Above zero
                // it shows a "+" and ff00BA00, exactly zero is black, and below zero it keeps its
                // own minus in fff24343. For example, "7" becomes "+7" and "-2.5" stays "-2.5".
                if (Double.parseDouble(blance.getChangeMoney()) > 0) {
                    changeMoney.setTextColor(getResources().getColor(R.color.ff00BA00));
                    holder.setText(R.id.tv_blance_detailed_changeMoney, "+" + blance.getChangeMoney());
                } else if (Double.parseDouble(blance.getChangeMoney()) == 0) {
                    changeMoney.setTextColor(getResources().getColor(R.color.black));
                    holder.setText(R.id.tv_blance_detailed_changeMoney, blance.getChangeMoney() + "");
                } else {
                    changeMoney.setTextColor(getResources().getColor(R.color.fff24343));
                    holder.setText(R.id.tv_blance_detailed_changeMoney, blance.getChangeMoney() + "");
                }
                holder.setText(R.id.tv_blance_detailed_title, blance.getTitle());
                holder.setText(R.id.tv_blance_detailed_time, blance.getCreateTime());
                holder.setText(R.id.tv_blance_detailed_content, "余额 " + blance.getBalance());

            }
        };
        lvDetailed.setAdapter(allDetailedAdapter);

        //请求网络
        persenter = new BlanceDetailedPersenter();
        persenter.attachView(this);
        // Page number and page size travel as strings; the first page is loaded as soon as the
        // view is attached.
        persenter.getUserWalletLogList(pageNum + "", "20", "1");

        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 is what makes the success callback discard previously
                // loaded rows.
                pageNum = 1;
                persenter.getUserWalletLogList(pageNum + "", "20", "1");
            }
        });
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; userWalletLogListFail rolls it back.
                pageNum = pageNum + 1;
                persenter.getUserWalletLogList(pageNum + "", "20", "1");
            }
        });

        //允许继续加载更多
        srflFlushData.setLoadmoreFinished(false);


    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(getActivity());
    }




    @Override
    public void userWalletLogListSuccess(List<Blance> logList) {
        // A page-1 answer, from the first load or a refresh, starts the list over. Any later page
        // is appended, so after pages 1 and 2 the list holds up to 40 rows.
        if (pageNum == 1) {
           //清空
            dataListAll.clear();
        }
        //添加数据
        dataListAll.addAll(logList);

        // The whole accumulated list is handed to the adapter each time. An empty result swaps the
        // list view for the empty-state image and text.
        if (dataListAll.size() > 0) {
            allDetailedAdapter.setData(dataListAll);
            lineNoNet.setVisibility(android.view.View.GONE);
            lvDetailed.setVisibility(android.view.View.VISIBLE);
        } else {
            lineNoNet.setVisibility(android.view.View.VISIBLE);
            lvDetailed.setVisibility(android.view.View.GONE);
            imgNoNet.setImageResource(R.mipmap.no_blance_message);
            tvNoNetText.setText("暂无记录哦～");
        }

        // Each indicator is closed only while active, which lets the request from attachView,
        // which starts neither, pass through unchanged.
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }

    }

    @Override
    public void userWalletLogListFail(String message) {
        ToastUtils.showToast(mContext, message);
        // Only a failed load-more undoes the page increment. Going from 2 to 3, a failure returns
        // pageNum to 2 so the next load-more retries page 3; after a failed refresh pageNum stays
        // 1.
        if (srflFlushData.isLoading()) {
            pageNum--;
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    //销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

}
