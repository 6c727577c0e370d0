/*
 * Sends a location payload to the server and reports the outcome to the attached view.
 * postLocationInfo builds a listener that treats response code 0 as success and passes the data to
 * postLocationInfoSuccess. Any other code, or a transport error, goes to postLocationInfoFail with
 * a message.
 */
package com.peltetix.hualo.presenter;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.LocationInfo;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.LocationContract;

public class LocationPersenter extends RxPresenter<LocationContract.View> implements LocationContract.Presenter<LocationContract.View> {
    @Override
    public void postLocationInfo(String adCode) {
        ISubscriberOnNextListener<HttpResult<LocationInfo>> subscriberOnNextListener = new ISubscriberOnNextListener<HttpResult<LocationInfo>>() {
            @Override
            public void onNext(HttpResult<LocationInfo> t) {
                if (t.getCode() == 0) {
                    mView.postLocationInfoSuccess(t.getData());
                } else {
                    mView.postLocationInfoFail(t.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                mView.postLocationInfoFail(errorMsg);
            }
        };

        // mView is cast to Context for both the request and the subscriber, so the view must be a
        // Context or the cast throws ClassCastException.
        HttpMethods.getInstance((Context) mView).postLocationInfo(new ProgressSubscriber<>(subscriberOnNextListener, (Context) mView, true), adCode);
    }
}
