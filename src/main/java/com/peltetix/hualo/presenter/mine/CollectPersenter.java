/*
 * Requests one page of the shop collection list and reports it to the attached view. The listener
 * turns the reply code into a single callback. The request goes through HttpMethods with mView
 * cast to Context, so the view must be one.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.Collect;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.CollectContract;

import java.util.List;

public class CollectPersenter extends RxPresenter<CollectContract.View>
        implements CollectContract.Presenter<CollectContract.View> {
    @Override
    public void getCollectList(String pageNum, String pageSize) {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult<List<Collect>>>() {
            @Override
            public void onNext(HttpResult<List<Collect>> httpResult) {
                if (httpResult.getCode() == 0) {
                    // Code 0 passes getResult() to the success callback; 90006 calls goLogin;
                    // other codes and onError strings reach getCollectListFail.
                    mView.getCollectListSuccessful(httpResult.getResult());
                } else if (httpResult.getCode() == 90006) {
                    mView.goLogin();
                } else {
                    mView.getCollectListFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.getCollectListFail(e);
            }
        };
        // The call goes to getShopCollectList with the paging strings unchanged.
        HttpMethods.getInstance((Context) mView).getShopCollectList(new ProgressSubscriber<>(listener, (Context) mView, true), pageNum, pageSize);
    }
}
