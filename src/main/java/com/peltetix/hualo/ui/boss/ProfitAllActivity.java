/*
 * Shows a paged income ranking of members in a ListView inside a pull-to-refresh layout, and asks
 * a presenter for 20 rows per request. Pull-down resets the page to 1 and pull-up asks for the
 * next page. Both go through the same presenter call, and the shared pageNum tells the success
 * callback whether to clear the accumulated rows before appending. Both result callbacks close
 * whichever refresh or load-more animation is running.
 */
package com.peltetix.hualo.ui.boss;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.bean.boss.ProfitAll;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.boss.ProfitAllContract;
import com.peltetix.hualo.presenter.boss.ProfitAllPersenter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProfitAllActivity extends BaseActivity implements ProfitAllContract.View {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.lv_boss)
    ListView lvBoss;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;

    /**
     * Renders dataListAll, which setData hands over in full after every successful load.
     */
    private CommonAdapter<ProfitAll> bossAdapter;
    private ProfitAllPersenter persenter;

    /**
     * This is the page most recently requested, starting at 1, and one less again after a failed
     * load-more. The success callback reads it to decide whether to replace or append.
     */
    private int pageNum = 1;
    /**
     * Holds every row loaded since the last page-1 response. A page-1 response clears it first,
     * and each response is then appended.
     */
    List<ProfitAll> dataListAll = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_all;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        titleTv.setText("收益总排行榜");
        // Ranks 1 to 3 get a medal drawable and no text. Other ranks clear the background, so a
        // recycled row that showed a medal loses it, and show the number as text: orderIndex 4
        // shows "4".
        bossAdapter = new CommonAdapter<ProfitAll>(mContext, R.layout.layout_boss) {

            @Override
            public void convert(ViewHolder helper, ProfitAll item, int position) {
                super.convert(helper, item, position);
                LinearLayout linearLayout = helper.getConvertView().findViewById(R.id.line_boss_item);
                TextView tv_orderIndex = helper.getConvertView().findViewById(R.id.tv_orderIndex);
                if (item.getOrderIndex() == 1) {
                    tv_orderIndex.setText("");
                    tv_orderIndex.setBackground(getResources().getDrawable(R.mipmap.boss_no1));
                } else if (item.getOrderIndex() == 2) {
                    tv_orderIndex.setText("");
                    tv_orderIndex.setBackground(getResources().getDrawable(R.mipmap.boss_no2));
                } else if (item.getOrderIndex() == 3) {
                    tv_orderIndex.setText("");
                    tv_orderIndex.setBackground(getResources().getDrawable(R.mipmap.boss_no3));
                } else {
                    tv_orderIndex.setBackground(null);
                    helper.setText(R.id.tv_orderIndex, item.getOrderIndex() + "");
                }
                // Stripes go by list position, not rank: positions 0, 2 and 4 get one color, and
                // 1, 3 and 5 get the other.
                if (position % 2 == 0) {//偶数
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.f7e5e5));
                } else {
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.F3F1F1));
                }
                helper.setText(R.id.tv_userID, item.getNickname());
                helper.setText(R.id.tv_totalDiscipleAmount, item.getTotalDiscipleAmount() + "");
                helper.setText(R.id.tv_totalIncomeAmount, item.getTotalIncomeAmount() + "");
            }
        };
        lvBoss.setAdapter(bossAdapter);

        persenter = new ProfitAllPersenter();
        // Attached before the first request so the presenter has a view to report results to.
        persenter.attachView(this);

        // The first page is loaded at once. Page number and size go as strings, and both listeners
        // reuse the size 20.
        persenter.getMemberIncomeRankList(pageNum + "", "20");

        srflFlushData.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Restarting at page 1 makes the success callback clear the accumulated rows
                // instead of appending to them.
                pageNum = 1;
                persenter.getMemberIncomeRankList(pageNum + "", "20");
            }
        });
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the request and rolled back on failure, so a
                // failed load-more is asked for again on the next attempt.
                pageNum = pageNum + 1;
                persenter.getMemberIncomeRankList(pageNum + "", "20");
            }
        });
        // Keeps pull-up enabled so further pages can be requested.
        srflFlushData.setLoadmoreFinished(false);

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void goLogin() {
        // Opens the login screen through UiUtils.
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void getMemberIncomeRankListSuccessful(List<ProfitAll> dataList) {

        // After pages 1 to 3 (60 rows), a refresh sets pageNum to 1, so its 20 rows replace all 60
        // instead of making 80.
        if (pageNum == 1) {//重新搜索清空数据列表
            dataListAll.clear();
        }

        dataListAll.addAll(dataList);

        // An empty result is given to the adapter too, so no old rows stay, and a pending
        // load-more is finished either way.
        if(srflFlushData.isLoading()){
            srflFlushData.finishLoadmore();
        }
        bossAdapter.setData(dataListAll);
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    /**
     * The rows already shown stay as they are, because neither dataListAll nor the adapter is
     * touched here. Example: a load-more from page 2 raises pageNum to 3 and fails, so it drops
     * back to 2, and the next pull asks for page 3 again.
     */
    @Override
    public void getMemberIncomeRankListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        // Only load-more asks for a page above 1; the failed page is asked for again next time.
        if (pageNum > 1) {
            pageNum--;
        }
        if(srflFlushData.isLoading()){
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    /**
     * Tapping the back label closes the screen.
     */
    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
}
