package com.peltetix.hualo.presenter.boss;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.boss.BarmasterDetail;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.boss.BarmasterDetailContract;

/**
 * 徒弟详情
 */

public  class BarmasterDetailPersenter extends RxPresenter<BarmasterDetailContract.View> implements BarmasterDetailContract.Presenter<BarmasterDetailContract.View> {

    /**
     * Passes pageNum and pageSize unchanged to the request. The view has to be a Context,
     * because it is cast to one both for HttpMethods and for the progress dialog.
     */
    @Override
    public void getBarmasterDetail(String pageNum,String pageSize) {
        ISubscriberOnNextListener<HttpResult<BarmasterDetail>> nextListener = new ISubscriberOnNextListener<HttpResult<BarmasterDetail>>() {

            @Override
            public void onNext(HttpResult<BarmasterDetail> data) {
                // Unlike the list screens, success reads getData. Code 90006 goes to login and
                // every other code reaches getBarmasterDetailFail with the server message.
                if (data.getCode() == 0) {// 获取数据成功
                    mView.getBarmasterDetailSuccessful(data.getData());
                } else if (data.getCode() == 90006) {// 未登录
                    mView.goLogin();
                } else {// 获取数据失败
                    mView.getBarmasterDetailFail(data.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                //访问失败
                mView.getBarmasterDetailFail(message);
            }
        };
        // 注意设置上下文，用于提示等待框
        HttpMethods.getInstance((Context) mView).getBarmasterDetail(new ProgressSubscriber(nextListener,(Context) mView, true),pageNum,pageSize);

    }
}
