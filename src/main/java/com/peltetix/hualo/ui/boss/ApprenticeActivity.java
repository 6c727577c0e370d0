/*
 * Shows the user's apprentices as a list filled page by page, 20 rows per request, through
 * ApprenticePersenter. Pull-to-refresh asks again for page 1, and load-more asks for the next
 * page. Each answer arrives in getMemberDiscipleListSuccessful or getMemberDiscipleListFail, which
 * merge it into apprenticeListAll and stop whichever gesture is running. When there are no rows at
 * all, a placeholder is shown instead of the list.
 */
package com.peltetix.hualo.ui.boss;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.bean.boss.Apprentice;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.boss.ApprenticeContract;
import com.peltetix.hualo.presenter.boss.ApprenticePersenter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的徒弟
 */
public class ApprenticeActivity extends BaseActivity implements ApprenticeContract.View {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.lv_apprentice)
    MyListView lvApprentice;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;
    /**
     * Page last requested, counted from 1; an answer while this is 1 replaces the list instead of
     * extending it.
     */
    private int pageNum = 1;
    private CommonAdapter<Apprentice> apprenticeAdapter;
    /**
     * Every row loaded so far across pages, handed whole to the adapter.
     */
    private List<Apprentice> apprenticeListAll = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apprentice;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        titleTv.setText("我的徒弟");
        // Each row shows the ID, invite date, consumption count and contribution amount, with
        // labels built by string concatenation.
        apprenticeAdapter = new CommonAdapter<Apprentice>(this, R.layout.apprentice_layout) {
            @Override
            public void convert(ViewHolder holder, Apprentice apprentice, int pos) {
                super.convert(holder, apprentice, pos);
                holder.setText(R.id.tv_userID, "ID:" + apprentice.getUserID());
                holder.setText(R.id.tv_date, apprentice.getInviteDate());
                holder.setText(R.id.tv_totalConsumeNum, "消费" + apprentice.getTotalConsumeNum() + "次");
                holder.setText(R.id.tv_money, "贡献" + apprentice.getTotalContributionAmount() + "元");
            }
        };
        lvApprentice.setAdapter(apprenticeAdapter);
        // Kept as a final local so both gesture listeners below can call it.
        final ApprenticePersenter persenter = new ApprenticePersenter();
        persenter.attachView(this);
        // Page number and page size go to the presenter as strings.
        persenter.getMemberDiscipleList("" + pageNum, "20");

        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout mRefreshLayout) {
                pageNum = 1;
                persenter.getMemberDiscipleList("" + pageNum, "20");
            }
        });
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout mRefreshLayout) {
                // Incremented before the request so the answer handler sees a page above 1 and
                // appends.
                pageNum++;
                persenter.getMemberDiscipleList("" + pageNum, "20");
            }
        });
        // Leaves load-more enabled so the footer gesture keeps firing.
        srflFlushData.setLoadmoreFinished(false);
    }

    @Override
    public void getMemberDiscipleListSuccessful(List<Apprentice> apprenticeList) {
        // For example, page 1 returning 20 rows and then page 2 returning 5 leaves 25 rows; a
        // refresh clears them first, so only the new page 1 rows remain.
        if (pageNum == 1) {
            apprenticeListAll.clear();
        }
        apprenticeListAll.addAll(apprenticeList);
        if (apprenticeListAll.size() > 0) {
            lineNoNet.setVisibility(View.GONE);
            apprenticeAdapter.setData(apprenticeListAll);
        } else {
            lineNoNet.setVisibility(View.VISIBLE);
            imgNoNet.setImageResource(R.mipmap.no_blance_message);
            tvNoNetText.setText("暂无徒弟哦～");
        }
        // Both gestures share this handler, so only the one actually running is finished.
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    @Override
    public void getMemberDiscipleListFail(String fail) {
        ToastUtils.showToast(mContext, fail);
        // The failure path also stops the indicator; without this the refresh or load-more spinner
        // would stay visible.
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

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
}
