/*
 * Requests one page of the member's consumption records. A code of 0 passes the list to the view,
 * 90006 sends it to login, and other codes or request errors go to the fail callback. The view
 * must be a Context, because it is cast for the request and the ProgressSubscriber.
 */
package com.peltetix.hualo.presenter.boss;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.boss.Consume;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.boss.ConsumeContract;

import java.util.List;

/**
 * 我的消费
 *
 */

public  class ConsumePersenter extends RxPresenter<ConsumeContract.View> implements ConsumeContract.Presenter<ConsumeContract.View> {

    @Override
    public void getMemberConsumeList(String page,String pageSize) {
        // page and pageSize are forwarded unchanged, in that order.
        ISubscriberOnNextListener<HttpResult< List<Consume>>> nextListener = new ISubscriberOnNextListener<HttpResult< List<Consume>>>() {

            @Override
            public void onNext(HttpResult<List<Consume>> data) {
                if (data.getCode() == 0) {// 获取数据成功
                    // As with the other list replies, the records come from getResult(), not
                    // getData().
                    mView.getMemberConsumeListSuccessful(data.getResult());
                } else if (data.getCode() == 90006) {// 未登录
                    mView.goLogin();
                } else {// 获取数据失败
                    mView.getMemberConsumeListFail(data.getMessage());
                }
            }

            // The error message goes to the same fail callback as a non-zero code.
            @Override
            public void onError(String message) {
                //访问失败
                mView.getMemberConsumeListFail(message);
            }
        };
        // 注意设置上下文，用于提示等待框
        HttpMethods.getInstance((Context) mView).getMemberConsumeList(new ProgressSubscriber(nextListener,(Context) mView, true),page,pageSize);

    }
}
