/*
 * Loads the member's home data for a view that is a support Fragment. Unlike the Context casts in
 * the sibling presenters, mView is cast to Fragment and its getContext() is used for both
 * HttpMethods and the ProgressSubscriber. A code of 0 delivers the Boss object, 90006 sends the
 * view to login, and other codes or request errors reach the fail callback.
 */
package com.peltetix.hualo.presenter.boss;

import android.support.v4.app.Fragment;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.boss.Boss;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.boss.BossContract;

/**
 * 首页数据
 */

public class BossPersenter extends RxPresenter<BossContract.View> implements BossContract.BossPresenter<BossContract.View> {
    @Override
    public void getMemberIndex() {
        ISubscriberOnNextListener<HttpResult<Boss>> nextListener = new ISubscriberOnNextListener<HttpResult<Boss>>() {

            @Override
            public void onNext(HttpResult<Boss> data) {
                if (data.getCode() == 0) {// 获取数据成功
                    // The Boss object comes from getData().
                    mView.getMemberIndexSuccessful(data.getData());
                } else if (data.getCode()==90006){// 未登录
                    mView.goLogin();
                } else {// 获取数据失败
                    mView.getMemberIndexFail(data.getMessage());
                }
            }

            // Request errors share the fail callback with non-zero codes, so the view cannot tell
            // them apart.
            @Override
            public void onError(String message) {
                //访问失败
                mView.getMemberIndexFail(message);
            }
        };
        // 注意设置上下文，用于提示等待框
        HttpMethods.getInstance(((Fragment) mView).getContext()).getMemberIndex(new ProgressSubscriber(nextListener,((Fragment) mView).getContext(), true));

    }
}
