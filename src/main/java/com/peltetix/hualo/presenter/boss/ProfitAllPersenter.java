package com.peltetix.hualo.presenter.boss;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.boss.ProfitAll;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.boss.ProfitAllContract;

import java.util.List;

/**
 * 收益榜
 *
 */

public  class ProfitAllPersenter extends RxPresenter<ProfitAllContract.View> implements ProfitAllContract.Presenter<ProfitAllContract.View> {

    /**
     * The page number and page size are forwarded unchanged, in that order. The view must be a Context,
     * because it is cast for the request and the waiting dialog.
     */
    @Override
    public void getMemberIncomeRankList(String pageNum,String pageSize) {
        ISubscriberOnNextListener<HttpResult< List<ProfitAll>>> nextListener = new ISubscriberOnNextListener<HttpResult< List<ProfitAll>>>() {

            @Override
            public void onNext(HttpResult<List<ProfitAll>> data) {
                // Code 0 reads the ranking list through getResult. Code 90006 triggers login and
                // any other code reports the message through getMemberIncomeRankListFail.
                if (data.getCode() == 0) {// 获取数据成功
                    mView.getMemberIncomeRankListSuccessful(data.getResult());
                } else if (data.getCode() == 90006) {// 未登录
                    mView.goLogin();
                } else {// 获取数据失败
                    mView.getMemberIncomeRankListFail(data.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                //访问失败
                mView.getMemberIncomeRankListFail(message);
            }
        };
        // 注意设置上下文，用于提示等待框
        HttpMethods.getInstance((Context) mView).getMemberIncomeRankList(new ProgressSubscriber(nextListener,(Context) mView, true),pageNum,pageSize);

    }
}
