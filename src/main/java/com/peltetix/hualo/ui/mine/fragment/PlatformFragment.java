/*
 * Shows the user's usable platform discount coupons as a paged list with pull-to-refresh and
 * load-more. Paging works as on the messages screen: pageNum starts at 1, refresh resets it,
 * load-more raises it, and a failed load-more lowers it again. getCouponSuccessful replaces
 * couponListAll on page 1 and appends to it otherwise, then shows or hides the empty-state panel
 * and stops the spinners. Each row joins the coupon's scope list and weekday list into single
 * strings for display.
 */
package com.peltetix.hualo.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.imovielibrary.bean.mine.Coupon;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseFragment;
import com.peltetix.hualo.contract.mine.CouponContract;
import com.peltetix.hualo.presenter.mine.CouponPersenter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台优惠
 */

public class PlatformFragment extends BaseFragment implements CouponContract.View {
    @BindView(R.id.lv_card)
    ListView lvCard;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;
    Unbinder unbinder;
    Unbinder unbinder1;
    private CouponPersenter persenter;
    private CommonAdapter<Coupon> couponAdapter;
    /**
     * One-based page index, read by getCouponSuccessful to tell a first page from a later one.
     */
    private int pageNum = 1;
    /**
     * Accumulated coupons since the last page-1 result. The adapter is given this same list.
     */
    private List<Coupon> couponListAll = new ArrayList<>();

    @Override
    public void attachView() {
        imgNoNet.setImageResource(R.mipmap.no_card);
        tvNoNetText.setText("您没有可用的满减券");
        persenter = new CouponPersenter();
        persenter.attachView(this);
        // Rows use layout_card. The reach amount, end date and usage period are wrapped in fixed
        // surrounding text.
        couponAdapter = new CommonAdapter<Coupon>(getActivity(), R.layout.layout_card) {
            @Override
            public void convert(ViewHolder holder, Coupon couponBean, int position) {
                super.convert(holder, couponBean, position);

                holder.setText(R.id.tv_deductAmount, couponBean.getDeductAmount());
                holder.setText(R.id.tv_reachAmount, "满" + couponBean.getReachAmount() + "可用");
                holder.setText(R.id.tv_couponName, couponBean.getCouponName());
                holder.setText(R.id.tv_useEndTime, "有效期至" + couponBean.getUseEndTime());
                // Shows the start and end of the usage period joined by "~".
                holder.setText(R.id.usePeriod, couponBean.getUsePeriodStart() + "~" + couponBean.getUsePeriodEnd() + "可以使用");
                // Joins the scope entries with single spaces and no trailing separator, so
                // ["A","B","C"] becomes "A B C". An empty list leaves only the prefix text.
                StringBuilder useScope = new StringBuilder();
                for (int i = 0; i < couponBean.getUseScopeList().size(); i++) {
                    if (i == couponBean.getUseScopeList().size() - 1) {
                        useScope.append(couponBean.getUseScopeList().get(i));
                    } else {
                        useScope.append(couponBean.getUseScopeList().get(i));
                        useScope.append(" ");
                    }
                }
                holder.setText(R.id.tv_useScope, "适用范围：" + useScope.toString());

                StringBuilder builder = new StringBuilder();
                // Joins the weekday strings with commas and no trailing comma, so ["Mon","Tue"]
                // becomes "Mon,Tue". An empty list sets blank text.
                for (int i = 0; i < couponBean.getUseWeekStrList().size(); i++) {
                    if (i == couponBean.getUseWeekStrList().size() - 1) {
                        builder.append(couponBean.getUseWeekStrList().get(i));
                    } else {
                        builder.append(couponBean.getUseWeekStrList().get(i));
                        builder.append(",");
                    }
                }
                holder.setText(R.id.tv_useWeekStr, builder.toString());

            }

        };
        lvCard.setAdapter(couponAdapter);
        // Uses the same three arguments as the refresh listener, so the first load and a refresh
        // fetch the same page.
        persenter.getCouponList(pageNum + "", "20", "1");
        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                persenter.getCouponList(pageNum + "", "20", "1");
            }
        });
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Increments before the request; a failed load-more decrements it again.
                pageNum++;
                persenter.getCouponList(pageNum + "", "20", "1");
            }
        });

        // Turns load-more back on so that reaching the bottom fires onLoadmore.
        srflFlushData.setLoadmoreFinished(false);
    }

    @Override
    public void getCouponSuccessful(List<Coupon> couponList) {
        // Page 1 discards earlier pages. For example, a refresh after two loads of 20 leaves only
        // the new page's rows.
        if (pageNum == 1) {
            couponListAll.clear();
        }
        couponListAll.addAll(couponList);
        if (couponListAll.size() > 0) {
            lineNoNet.setVisibility(View.GONE);
            couponAdapter.setData(couponListAll);
        } else {
            lineNoNet.setVisibility(View.VISIBLE);
            couponAdapter.setData(couponListAll);
        }
        // Both spinners are finished regardless of whether the list is empty.
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    @Override
    public void getCouponListFail(String errorMsg) {
        // Shows a short toast and leaves the coupons already loaded in place.
        ToastUtils.showToast(mContext, errorMsg);
        // Only a failed load-more moves pageNum back, so the next load-more retries the same page.
        if (srflFlushData.isLoading()) {
            pageNum--;
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(getActivity());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_card;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder field is checked first, so unbinding happens only when a binder has been
        // stored in it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }
}
