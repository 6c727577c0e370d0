/*
 * Shows a paged list of coupons fetched by CouponPersenter twenty at a time, with pull-to-refresh
 * and load-more from a SmartRefreshLayout. attachView sets the empty-state image and text,
 * attaches the presenter, builds a row adapter that formats each coupon, and requests page 1.
 * Refresh and load-more reuse that same request, with pageNum reset or incremented. The presenter
 * replies through getCouponSuccessful or getCouponListFail, which merge pages into couponListAll,
 * toggle the empty-state panel and end the running gesture. pageNum is read and changed by the
 * listeners and both callbacks.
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

public class BusinessFragment extends BaseFragment implements CouponContract.View {

    @BindView(R.id.lv_card)
    ListView lvCard;
    private CouponPersenter persenter;
    private CommonAdapter<Coupon> couponAdapter;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    private int pageNum = 1;
    /**
     * Rows from every page loaded so far; cleared when page 1 arrives.
     */
    private List<Coupon> couponListAll = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;

    @Override
    public void initDatas() {


    }

    @Override
    public void attachView() {
        // The empty-state image and text are set once here, because the success callback only
        // toggles the panel's visibility.
        imgNoNet.setImageResource(R.mipmap.no_card);
        tvNoNetText.setText("您没有可用的满减券");
        persenter = new CouponPersenter();
        // Attached before the first request so the reply reaches this view.
        persenter.attachView(this);
        couponAdapter = new CommonAdapter<Coupon>(getActivity(),R.layout.layout_card) {
            @Override
            public void convert(ViewHolder holder, Coupon couponBean, int position) {
                super.convert(holder, couponBean, position);
                holder.setText(R.id.tv_deductAmount,couponBean.getDeductAmount());
                // The deduct amount is shown as it is; the reach amount, end time and usage period
                // are each wrapped in fixed text.
                holder.setText(R.id.tv_reachAmount,"满"+couponBean.getReachAmount()+"可用");
                holder.setText(R.id.tv_couponName,couponBean.getCouponName());
                holder.setText(R.id.tv_useEndTime,"有效期至"+couponBean.getUseEndTime());
                holder.setText(R.id.usePeriod,couponBean.getUsePeriodStart()+"~"+couponBean.getUsePeriodEnd()+"可以使用");

                // Joins the scope entries with single spaces and no trailing separator: [A, B, C]
                // becomes "A B C", and an empty list leaves only the fixed prefix.
                StringBuilder useScope = new StringBuilder();
                for (int i = 0; i <couponBean.getUseScopeList().size() ; i++) {
                    if (i==couponBean.getUseScopeList().size()-1){
                        useScope.append(couponBean.getUseScopeList().get(i));
                    }else {
                        useScope.append(couponBean.getUseScopeList().get(i));
                        useScope.append(" ");
                    }
                }
                holder.setText(R.id.tv_useScope,"适用范围："+useScope.toString());

                // The same join with commas: [Mon, Tue] becomes "Mon,Tue", and an empty list gives
                // an empty string.
                StringBuilder useWeekStr = new StringBuilder();
                for (int i = 0; i <couponBean.getUseWeekStrList().size() ; i++) {
                    if (i==couponBean.getUseWeekStrList().size()-1){
                        useWeekStr.append(couponBean.getUseWeekStrList().get(i));}
                    else {
                        useWeekStr.append(couponBean.getUseWeekStrList().get(i));
                        useWeekStr.append(",");
                    }
                }
                holder.setText(R.id.tv_useWeekStr,useWeekStr.toString());
            }
        };
        lvCard.setAdapter(couponAdapter);
        // The first load asks for page 1 with page size 20 and the same type that refresh and
        // load-more pass.
        persenter.getCouponList(pageNum+"","20","2");
        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                // Refresh resets to page 1 and passes type "2".
                persenter.getCouponList(pageNum+"","20","2");
            }
        });
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request, so after page 1 this asks for page 2, and its
                // rows are appended.
                pageNum = pageNum+1;
                persenter.getCouponList(pageNum+"","20","2");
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
        return R.layout.fragment_card;
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {


    }

    @Override
    public void getCouponSuccessful(List<Coupon> couponList) {
        // Page 1 means a first load or a refresh, so old rows are dropped before merging.
        if (pageNum==1){
            couponListAll.clear();
        }
        couponListAll.addAll(couponList);
        // The adapter is given the list on both branches, so an empty answer also drops the old
        // rows behind the empty-state view.
        if (couponListAll.size()>0){
            // Only the empty-state panel is toggled; the list's own visibility is never changed
            // here.
            lineNoNet.setVisibility(View.GONE);
            couponAdapter.setData(couponListAll);
        }else {
            lineNoNet.setVisibility(View.VISIBLE);
            couponAdapter.setData(couponListAll);
        }
        // Ends only the gesture in progress; the first load from attachView has neither state, so
        // nothing is finished then.
        if (srflFlushData.isLoading()){
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()){
            srflFlushData.finishRefresh();
        }
    }

    /**
     * A failed load-more restores pageNum, so a retried load-more asks for the failed page again.
     */
    @Override
    public void getCouponListFail(String msg) {
        ToastUtils.showToast(mContext,msg);
        if (srflFlushData.isLoading()){
            pageNum--;
            srflFlushData.finishLoadmore();
        }
        // A failed refresh leaves pageNum at 1 and keeps the rows already shown.
        if (srflFlushData.isRefreshing()){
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
