/*
 * Loads a page of shop browsing history and deletes entries from it, reporting each result to the
 * attached view. Both methods follow the same order: build a listener that turns the reply into
 * one view callback, then pass it in a ProgressSubscriber to HttpMethods with the request
 * arguments. The view must be a Context, since mView is cast to one for the request.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.Browse;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.BrowseContract;

import java.util.List;

public class BrowsePersenter extends RxPresenter<BrowseContract.View>
        implements BrowseContract.Presenter<BrowseContract.View> {
    @Override
    public void getShopBrowseList(String pageNum, String pageSize) {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult<List<Browse>>>() {
            @Override
            public void onNext(HttpResult<List<Browse>> httpResult) {
                // Code 0 hands getResult() to the list callback, 90006 triggers goLogin, and other
                // codes forward the message text to getShopBrowseListFail.
                if (httpResult.getCode() == 0) {
                    mView.getShopBrowseListSuccessful(httpResult.getResult());
                } else if (httpResult.getCode() == 90006) {
                    mView.goLogin();
                } else {
                    mView.getShopBrowseListFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.getShopBrowseListFail(e);
            }
        };
        // pageNum and pageSize are passed through as strings unchanged; no paging bounds are
        // checked here.
        HttpMethods.getInstance((Context) mView).getShopBrowseList(new ProgressSubscriber<>(listener, (Context) mView, true), pageNum, pageSize);

    }

    @Override
    public void postShopBrowseDel(String shopIds) {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                // Only code 0 counts as a successful delete; every other code, 90006 included,
                // reaches the fail callback with the server message.
                if (httpResult.getCode() == 0) {
                    mView.postShopBrowseDelSuccessful();
                } else {
                    mView.postShopBrowseDelFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.postShopBrowseDelFail(e);
            }
        };
        // Only the response code and message are read.
        HttpMethods.getInstance((Context) mView).postShopBrowseDel(new ProgressSubscriber<>(listener, (Context) mView, true), shopIds);

    }
}
