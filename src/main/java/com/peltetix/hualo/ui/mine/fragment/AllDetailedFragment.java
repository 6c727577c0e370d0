/*
 * Shows a paged list of wallet log entries that the presenter fetches twenty at a time, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. attachView builds the row adapter,
 * attaches the presenter and requests page 1. The refresh and load-more listeners then call the
 * same presenter method, with pageNum either reset or incremented. The presenter answers through
 * userWalletLogListSuccess or userWalletLogListFail, which merge rows into dataListAll, switch
 * between the list and an empty-state panel, and end whichever gesture is running. pageNum is
 * shared by the listeners and both callbacks, so its value tells a callback whether to replace the
 * rows or append to them.
 */
package com.peltetix.hualo.ui.mine.fragment;

import android.support.annotation.NonNull;
import android.view.View;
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

public class AllDetailedFragment extends BaseFragment implements BlanceDetailedContract.View {

    @BindView(R.id.lv_detailed)
    ListView lvDetailed;
    Unbinder unbinder;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    private BlanceDetailedPersenter persenter;
    private CommonAdapter<Blance> allDetailedAdapter;
    /**
     * The page currently requested; 1 means the next success replaces dataListAll instead of
     * appending to it.
     */
    private int pageNum = 1;
    /**
     * Rows from every page loaded so far; the adapter is handed this same list on success.
     */
    List<Blance> dataListAll = new ArrayList<>();

    @Override
    public void initDatas() {

    }

    @Override
    public void attachView() {
        allDetailedAdapter = new CommonAdapter<Blance>(getActivity(), R.layout.layout_detailed) {
            @Override
            public void convert(ViewHolder holder, Blance blance, int position) {
                super.convert(holder, blance, position);
                TextView changeMoney = holder.getConvertView().findViewById(R.id.tv_blance_detailed_changeMoney);
                // changeMoney must be numeric text, or parseDouble throws. The amount is colored
                // by sign: "12.5" shows green as "+12.5", "0" shows black unchanged, and "-3"
                // shows in the red color unchanged.
                if (Double.parseDouble(blance.getChangeMoney()) > 0) {
                    changeMoney.setTextColor(getResources().getColor(R.color.ff00BA00));
                    holder.setText(R.id.tv_blance_detailed_changeMoney, "+" + blance.getChangeMoney());
                } else if (Double.parseDouble(blance.getChangeMoney()) == 0) {
                    changeMoney.setTextColor(getResources().getColor(R.color.black));
                    holder.setText(R.id.tv_blance_detailed_changeMoney, "" + blance.getChangeMoney());
                } else {
                    changeMoney.setTextColor(getResources().getColor(R.color.fff24343));
                    holder.setText(R.id.tv_blance_detailed_changeMoney, "" + blance.getChangeMoney());
                }
                holder.setText(R.id.tv_blance_detailed_title, blance.getTitle());
                holder.setText(R.id.tv_blance_detailed_time, blance.getCreateTime());
                // Shows the balance after the change, following a fixed label.
                holder.setText(R.id.tv_blance_detailed_content, "余额 " + blance.getBalance());

            }
        };
        lvDetailed.setAdapter(allDetailedAdapter);
        // The presenter is attached before the first request so its callback reaches this view,
        // and the adapter is already set so that first reply has somewhere to render.
        persenter = new BlanceDetailedPersenter();
        persenter.attachView(this);
        // The first load asks for page 1 with page size 20 and the same fixed third argument that
        // refresh and load-more pass.
        persenter.getUserWalletLogList(pageNum + "", "20", "0");
        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 before the request makes the success callback clear the old rows
                // instead of appending.
                pageNum = 1;
                persenter.getUserWalletLogList(pageNum + "", "20", "0");
            }
        });
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request, so after page 1 this asks for page 2, and its
                // rows are appended after the first 20.
                pageNum++;
                persenter.getUserWalletLogList(pageNum + "", "20", "0");
            }
        });
        // Clears the no-more-data state so load-more stays available.
        srflFlushData.setLoadmoreFinished(false);

    }


    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(getActivity());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_detailed;
    }


    @Override
    public void showError() {

    }

    @Override
    public void complete() {


    }

    @Override
    public void userWalletLogListSuccess(List<Blance> logList) {
        // Page 1 comes from the first load or a refresh, so earlier rows are dropped; any later
        // page is appended.
        if (pageNum == 1) {
            dataListAll.clear();
        }
        dataListAll.addAll(logList);
        // If the merged total is empty, the empty-state panel is shown with its own image and text
        // in place of the list.
        if (dataListAll.size() > 0) {
            allDetailedAdapter.setData(dataListAll);
            lineNoNet.setVisibility(View.GONE);
            lvDetailed.setVisibility(View.VISIBLE);
        } else {
            lineNoNet.setVisibility(View.VISIBLE);
            lvDetailed.setVisibility(View.GONE);
            imgNoNet.setImageResource(R.mipmap.no_blance_message);
            tvNoNetText.setText("暂无记录哦～");
        }
        // Only the gesture in progress is finished; the first load from attachView has neither
        // state, so nothing is ended then.
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
    }

    /**
     * A failed load-more rolls pageNum back, so the next load-more asks for the failed page again.
     */
    @Override
    public void userWalletLogListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        if (srflFlushData.isLoading()) {
            pageNum--;
            srflFlushData.finishLoadmore();
        }
        // A failed refresh leaves pageNum at 1 and keeps the rows already shown.
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
            super.onDestroyView();
        // Unbinds only when a binder has been stored in this field.
        if (unbinder!=null)
        unbinder.unbind();
    }
}
