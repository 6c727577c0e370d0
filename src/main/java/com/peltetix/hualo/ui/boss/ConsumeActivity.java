/*
 * Shows a paged list of the member's consumption records: initDatas builds the row adapter,
 * attaches a presenter and requests page 1 at 20 rows per page. Pull-to-refresh goes back to page
 * 1 and load-more moves to the next page. The presenter answers through
 * getMemberConsumeListSuccessful or getMemberConsumeListFail. Both read the shared pageNum, to
 * replace or append rows or to roll the page back, and both end whichever refresh or load-more
 * animation is running. An empty result shows the empty-state block instead of rows.
 */
package com.peltetix.hualo.ui.boss;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.imovielibrary.bean.boss.Consume;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.boss.ConsumeContract;
import com.peltetix.hualo.presenter.boss.ConsumePersenter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ConsumeActivity extends BaseActivity implements ConsumeContract.View {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.lv_consume)
    MyListView lvConsume;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;
    /**
     * Page most recently requested, starting at 1; the success callback treats 1 as "replace all
     * rows" and any higher value as "append".
     */
    private int pageNum = 1;
    private CommonAdapter<Consume> consumesAdapter;
    /**
     * All rows loaded so far across pages; the adapter is handed this same list after every
     * successful response.
     */
    private List<Consume> consumesListAll = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_consume;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        titleTv.setText("消费记录");

        // Rows alternate background by position: even positions (0, 2, 4...) get f7e5e5 and odd
        // positions (1, 3...) get F3F1F1.
        consumesAdapter = new CommonAdapter<Consume>(this, R.layout.consume_layout) {
            @Override
            public void convert(ViewHolder holder, Consume consume, int pos) {
                super.convert(holder, consume, pos);
                LinearLayout itemLayout = holder.getConvertView().findViewById(R.id.line_cousume_item);
                holder.setText(R.id.tv_shopName, consume.getShopName());
                holder.setText(R.id.tv_money, consume.getConsumeAmount());
                holder.setText(R.id.tv_date, consume.getConsumeDate());
                if (pos % 2 == 0) {
                    itemLayout.setBackgroundColor(getResources()
                            .getColor(R.color.f7e5e5));
                } else {
                    itemLayout.setBackgroundColor(getResources()
                            .getColor(R.color.F3F1F1));
                }
            }
        };

        lvConsume.setAdapter(consumesAdapter);
        // The presenter is a local, but both refresh listeners capture it, so every later request
        // goes through this same instance.
        final ConsumePersenter persenter = new ConsumePersenter();
        persenter.attachView(this);
        // Page number and page size are sent as strings; the size is 20 here and in both
        // listeners.
        persenter.getMemberConsumeList("" + pageNum, "20");

        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout mRefreshLayout) {
                // Resetting before the request makes the success callback clear the old rows
                // instead of appending to them.
                pageNum = 1;
                persenter.getMemberConsumeList("" + pageNum, "20");
            }
        });
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout mRefreshLayout) {
                // Incremented before the request so the callback sees the new page; after pages 1
                // and 2 are loaded this asks for page 3, and its rows are appended.
                pageNum++;
                persenter.getMemberConsumeList("" + pageNum, "20");
            }
        });
        // Leaves load-more enabled, so pulling up at the end of the list keeps requesting further
        // pages.
        srflFlushData.setLoadmoreFinished(false);
    }

    @Override
    public void getMemberConsumeListSuccessful(List<Consume> consumeList) {

        // Only a page-1 response drops the old rows; later pages add to the end of what is already
        // shown.
        if (pageNum == 1) {
            consumesListAll.clear();
        }
        consumesListAll.addAll(consumeList);
        // The size is checked after merging, so an empty later page keeps the existing rows; the
        // empty-state block appears only when no rows exist at all.
        if (consumesListAll.size() > 0) {
            lineNoNet.setVisibility(View.GONE);
            consumesAdapter.setData(consumesListAll);
        } else {
            consumesAdapter.setData(consumesListAll);
            lineNoNet.setVisibility(View.VISIBLE);
            imgNoNet.setImageResource(R.mipmap.no_blance_message);
            tvNoNetText.setText("暂无记录哦～");
        }
        // The same callback serves the first load, refresh and load-more, so only the animation
        // that is actually running is finished.
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }

    }

    @Override
    public void getMemberConsumeListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        // Only load-more asks for a page above 1; the failed page is asked for again next time.
        if (pageNum > 1) {
            // For example, a failed page 3 puts pageNum back to 2, and the next load-more
            // increments it to 3.
            pageNum--;
        }
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with BindView stay null until this call binds them to views of the
        // activity's layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
}
