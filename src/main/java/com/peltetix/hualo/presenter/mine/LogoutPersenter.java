/*
 * Sends a logout request and tells the attached view whether it went through. The listener maps
 * the reply code to a view callback, and the request goes to postLogout in a ProgressSubscriber.
 * mView is cast to Context, so the view must be one.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.LogoutContract;

public class LogoutPersenter extends RxPresenter<LogoutContract.LogoutView> implements LogoutContract.LogoutPersenter<LogoutContract.LogoutView> {
    @Override
    public void Logout() {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                // Code 0 means LogoutSuccess; 90006 routes to goLogin rather than to a failure;
                // other codes and onError strings go to LogoutFail.
                if (httpResult.getCode() == 0) {
                    mView.LogoutSuccess();
                } else if (httpResult.getCode() == 90006) {
                    mView.goLogin();
                } else {
                    mView.LogoutFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.LogoutFail(e);
            }
        };
        // Only the code and message of the reply are used.
        HttpMethods.getInstance((Context) mView).postLogout(new ProgressSubscriber<>(listener, (Context) mView, true));
    }
}
