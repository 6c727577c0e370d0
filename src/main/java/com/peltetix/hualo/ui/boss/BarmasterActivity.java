/*
 * Shows the user's earnings page: a paged list of shops with their status and a count, plus a tip
 * and a button whose text and target depend on the user's level. BarmasterDetailPersenter fetches
 * pages of 20 rows, and the results come back through getBarmasterDetailSuccessful or
 * getBarmasterDetailFail. pageNum is shared by refresh, load-more, onResume and both callbacks, so
 * it decides whether a result replaces the list or is appended to it. The button's click handler
 * reads the label that the success callback last set and uses it to choose between the shop list
 * and recharge.
 */
package com.peltetix.hualo.ui.boss;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.bean.boss.BarmasterDetail;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.boss.BarmasterDetailContract;
import com.peltetix.hualo.presenter.boss.BarmasterDetailPersenter;
import com.peltetix.hualo.ui.home.ShopAllActivity;
import com.peltetix.hualo.ui.mine.RechargeActivity;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//矿长收益
public class BarmasterActivity extends BaseActivity implements BarmasterDetailContract.View {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.lv_barmaster)
    MyListView lvBarmaster;
    @BindView(R.id.tv_barmaster)
    TextView tvBarmaster;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    @BindView(R.id.btn_barmaster)
    Button btnBarmaster;
    @BindView(R.id.tv_content_rate)
    TextView tvContentRate;
    @BindView(R.id.line_barmaster)
    LinearLayout lineBarmaster;
    /**
     * Row adapter over dataListAll. It is handed the whole accumulated list after each successful
     * page.
     */
    private CommonAdapter<BarmasterDetail.BarmasterShopListBean> barmasterAdapter;
    /**
     * Page number for the next request, starting at 1; it goes back to 1 on refresh and resume, and
     * goes up by one on load-more and back down if that load-more fails.
     */
    private int pageNum = 1;
    private BarmasterDetailPersenter persenter;
    /**
     * Rows from every page loaded since the last page-1 request, in the order they arrived.
     */
    private List<BarmasterDetail.BarmasterShopListBean> dataListAll = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_barmaster;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
        titleTv.setText("商家详情");
        // Rows alternate two backgrounds by position: position 0 gets F3F1F1 and position 1 gets
        // f7e5e5. Status 0 shows in the theme color and any other status shows in black.
        barmasterAdapter = new CommonAdapter<BarmasterDetail.BarmasterShopListBean>(this, R.layout.layout_barmaster) {
            @Override
            public void convert(ViewHolder holder, BarmasterDetail.BarmasterShopListBean bean, int position) {
                super.convert(holder, bean, position);
                TextView tvStatus = holder.getConvertView().findViewById(R.id.tv_status);
                LinearLayout llLayout = holder.getConvertView().findViewById(R.id.line_barmaster_item);
                if (position % 2 == 0) {
                    llLayout.setBackgroundColor(getResources().getColor(R.color.F3F1F1));
                } else {
                    llLayout.setBackgroundColor(getResources().getColor(R.color.f7e5e5));
                }
                holder.setText(R.id.tv_num_item,bean.getSerialNumber()+"");
                holder.setText(R.id.tv_time, bean.getCreateTime());
                holder.setText(R.id.tv_position, bean.getShopLocation());
                holder.setText(R.id.tv_shop_name, bean.getShopName());
                if (bean.getStatus() == 0) {
                    tvStatus.setText("无效");
                    tvStatus.setTextColor(getResources().getColor(R.color.theme_color));
                } else {
                    tvStatus.setTextColor(getResources().getColor(R.color.black));
                    tvStatus.setText("有效");
                }
            }
        };
        lvBarmaster.setAdapter(barmasterAdapter);
        // onResume sends a request through this presenter, so it must be created and attached here
        // before that call runs.
        persenter = new BarmasterDetailPersenter();
        persenter.attachView(this);
        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                // Every request asks for a page size of "20", with the page number passed as a
                // string.
                persenter.getBarmasterDetail(pageNum + "", "20");
            }
        });
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number goes up before the request is sent; a failure rolls it back.
                pageNum++;
                persenter.getBarmasterDetail(pageNum + "", "20");
            }
        });
        // Keeps load-more enabled, so the list can always ask for another page.
        srflFlushData.setLoadmoreFinished(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list loads again from page 1 on every resume, so coming back from recharge or the
        // shop list shows fresh data in place of the rows held.
        pageNum = 1;
        persenter.getBarmasterDetail(pageNum + "", "20");
    }

    /**
     * Both views share one handler, and the view id picks the branch.
     */
    @OnClick({R.id.back_tv, R.id.btn_barmaster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_barmaster:
                // The action depends on the label text that getBarmasterDetailSuccessful set. Any
                // label other than this one, including the upgrade and become labels, opens
                // recharge.
                if (btnBarmaster.getText().toString().equals("点亮商家")) {
                    Intent shopAllIntent = new Intent(this, ShopAllActivity.class);
                    shopAllIntent.putExtra("categoryId", "0");
                    shopAllIntent.putExtra("type", 0 + "");
                    shopAllIntent.putExtra("shopName", "全部商家");
                    // The screen opens only when the network is available; otherwise a no-network
                    // toast is shown.
                    if (NetworkUtils.isAvailable(this)) {
                        startActivity(shopAllIntent);
                    } else {
                        ToastUtils.showLongToast(this, getResources().getString(R.string.no_net));
                    }
                } else {
                    Intent rechargeIntent = new Intent(mContext, RechargeActivity.class);
                    rechargeIntent.putExtra("type", "wechat");
                    if (com.example.imovielibrary.utils.NetworkUtils.isAvailable(mContext)) {
                        startActivity(rechargeIntent);
                    } else {
                        ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                    }
                }
                break;
        }
    }

    @Override
    public void getBarmasterDetailSuccessful(BarmasterDetail detail) {
        // 商家列表
        List<BarmasterDetail.BarmasterShopListBean> barmasterShopList = detail.getBarmasterShopList();
        // A page-1 result replaces the list, and any later page is appended. For example, page 1
        // with 20 rows and then page 2 with 5 rows leaves 25 rows.
        if (pageNum == 1) {
            dataListAll.clear();
        }
        dataListAll.addAll(barmasterShopList);
        // With no rows at all the adapter is given the empty list, so no old rows stay in place.
        barmasterAdapter.setData(dataListAll);
        tvBarmaster.setText(detail.getBandShopAmount()+"");
        //判断是否为矿长
        if (detail.getIsBarmaster() == 1) {
            if (detail.getBarmasterLevel() == 1){
                // lineBarmaster is visible only when at least one row is held.
                tvContentRate.setVisibility(View.GONE);
                btnBarmaster.setVisibility(View.GONE);
                lvBarmaster.setVisibility(View.VISIBLE);
                if (dataListAll.size() > 0) {
                    lineBarmaster.setVisibility(View.VISIBLE);
                } else {
                    lineBarmaster.setVisibility(View.GONE);
                }
            }else if (detail.getBarmasterLevel() == 2){
                //如果为小矿长
                if (dataListAll.size()> 0){
                    tvContentRate.setVisibility(View.VISIBLE);
                    lvBarmaster.setVisibility(View.VISIBLE);
                    if (dataListAll.size() > 0) {
                        lineBarmaster.setVisibility(View.VISIBLE);
                    } else {
                        lineBarmaster.setVisibility(View.GONE);
                    }
                    btnBarmaster.setText("升级为矿长");
                    btnBarmaster.setVisibility(View.VISIBLE);
                    tvContentRate.setText("温馨提示：\n亲爱的小矿长，您当前级别仅可享受2家店铺的收益，升级成为\n矿长可以享受更多店铺收益。");
                }else {
                    tvContentRate.setVisibility(View.VISIBLE);
                    lvBarmaster.setVisibility(View.GONE);
                    lineBarmaster.setVisibility(View.GONE);
                    btnBarmaster.setText("点亮商家");
                    btnBarmaster.setVisibility(View.VISIBLE);
                    tvContentRate.setText("亲爱的花螺GO用户！\n 您当前不享有矿长收益，快速点亮商家可获得该商家实付金额"+detail.getShopIncomeRate()+"花螺币");
                }
                btnBarmaster.setVisibility(View.VISIBLE);
            }

        } else {
            // A user whose flag is not 1 sees no list, the tip with the income rate, and the
            // button labelled to become one.
            tvContentRate.setVisibility(View.VISIBLE);
            btnBarmaster.setVisibility(View.VISIBLE);
            lvBarmaster.setVisibility(View.GONE);
            btnBarmaster.setText("成为矿长");
            tvContentRate.setText("亲爱的花螺GO用户！\n 您当前不享有（小）矿长收益，成为矿长，永久享有接入商家订单实付金额"+detail.getShopIncomeRate()+"花螺币");
        }
        // onResume requests without a running refresh or load-more, so each finish call runs only
        // when its indicator is active.
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
    }

    @Override
    public void getBarmasterDetailFail(String msg) {
        // The message from the presenter is shown as a toast.
        ToastUtils.showToast(mContext, msg);
        // Only load-more asks for a page above 1; the failed page is asked for again next time.
        if (pageNum > 1) {
            pageNum--;
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
    }

    /**
     * These contract callbacks take no action on this screen.
     */
    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void goLogin() {

    }
}
