package com.peltetix.hualo.presenter.boss;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.boss.MoneyDetail;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.boss.MoneyDetailContract;

/**
 * 收益记录
 */

public  class MoneyDetailPersenter extends RxPresenter<MoneyDetailContract.View> implements MoneyDetailContract.Presenter<MoneyDetailContract.View> {

    /**
     * The four filters are forwarded in this exact order to getMemberIncomeList, so swapping
     * incomeType and days here would swap them on the request. The view must be a Context.
     */
    @Override
    public void getMemberIncomeList(String pageNum,String pageSize,String incomeType,String days) {
        ISubscriberOnNextListener<HttpResult<MoneyDetail>> nextListener = new ISubscriberOnNextListener<HttpResult<MoneyDetail>>() {

            @Override
            public void onNext(HttpResult<MoneyDetail> data) {
                // Code 0 hands the single MoneyDetail from getData to the view. Code 90006 means
                // login, and anything else gets the server message through the fail callback.
                if (data.getCode() == 0) {// 获取数据成功
                    mView.getMemberIncomeListSuccessful(data.getData());
                } else if (data.getCode() == 90006) {// 未登录
                    mView.goLogin();
                } else {// 获取数据失败
                    mView.getMemberIncomeListFail(data.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                //访问失败
                mView.getMemberIncomeListFail(message);
            }
        };
        // 注意设置上下文，用于提示等待框
        HttpMethods.getInstance((Context) mView).getMemberIncomeList(new ProgressSubscriber(nextListener,(Context) mView, true),pageNum,pageSize,incomeType,days);

    }
}
