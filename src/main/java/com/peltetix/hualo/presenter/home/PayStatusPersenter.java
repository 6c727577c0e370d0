/*
 * Queries the status of an online payment by id and reports it to a view that must be an Android
 * Context. The listener is wrapped in a ProgressSubscriber bound to that Context. A code 0 reply
 * sends its OnlineStutas data to the success callback, and code 90006 sends the user to login. Any
 * other code, or a transport error, goes to the failure callback with a message only.
 */
package com.peltetix.hualo.presenter.home;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.home.OnlineStutas;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.home.PayStatusContract;

public class PayStatusPersenter
        extends RxPresenter<PayStatusContract.View>
        implements PayStatusContract.PayStatusPresenter<PayStatusContract.View>{


    @Override
    public void getQueryOnlinePayStatus(String id) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult<OnlineStutas>>() {

            @Override
            public void onNext(HttpResult<OnlineStutas> result) {
                if (result.getCode()==0){
                    mView.getQueryOnlinePayStatusSuccess(result.getData());
                }else if (result.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.getQueryOnlinePayStatusFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.getQueryOnlinePayStatusFail(e);
            }
        };
        // The cast throws ClassCastException if the view is not a Context, and each call starts a
        // new request with its own subscriber.
        HttpMethods.getInstance((Context) mView).getQueryOnlinePayStatus(new ProgressSubscriber(data, (Context) mView, true),id);
    }

}
