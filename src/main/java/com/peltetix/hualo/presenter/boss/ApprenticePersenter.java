/*
 * Requests one page of the member's disciple list and sends the reply to the view. A code of 0
 * delivers the list, 90006 sends the view to login, and any other code or a request error goes to
 * the fail callback with a message. The view must be a Context, because it is cast to one for
 * HttpMethods and the ProgressSubscriber.
 */
package com.peltetix.hualo.presenter.boss;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.boss.Apprentice;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.boss.ApprenticeContract;

import java.util.List;

/**
 * 我的徒弟
 */

public  class ApprenticePersenter extends RxPresenter<ApprenticeContract.View> implements ApprenticeContract.Presenter<ApprenticeContract.View> {

    @Override
    public void getMemberDiscipleList(String page,String pageSize) {
        // page and pageSize are passed to HttpMethods unchanged, in that order.
        ISubscriberOnNextListener<HttpResult< List<Apprentice>>> nextListener = new ISubscriberOnNextListener<HttpResult< List<Apprentice>>>() {

            @Override
            public void onNext(HttpResult<List<Apprentice>> data) {
                if (data.getCode() == 0) {// 获取数据成功
                    // The list comes from getResult(), not getData().
                    mView.getMemberDiscipleListSuccessful(data.getResult());
                } else if (data.getCode() == 90006) {// 未登录
                    mView.goLogin();
                } else {// 获取数据失败
                    mView.getMemberDiscipleListFail(data.getMessage());
                }
            }

            // A request error arrives as a message string and goes to the same fail callback as a
            // non-zero code.
            @Override
            public void onError(String message) {
                //访问失败
                mView.getMemberDiscipleListFail(message);
            }
        };
        // 注意设置上下文，用于提示等待框
        HttpMethods.getInstance((Context) mView).getMemberDiscipleList(new ProgressSubscriber(nextListener,(Context) mView, true),page,pageSize);

    }
}
