/*
 * Sends one key/value push setting to the server and reports the outcome to the push view. A code
 * 0 reply calls pushConfigsSuccess with no payload, and code 90006 calls goLogin. Any other code,
 * or a transport error, goes to pushConfigsFail with a message.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.PushContract;

public class PushPersenter extends RxPresenter<PushContract.PushView>
        implements PushContract.PushPersenter<PushContract.PushView> {

    @Override
    public void pushConfigs(String key,String value) {
        // The raw HttpResult type is enough here because only the code and message are read, never
        // the data.
        ISubscriberOnNextListener<HttpResult> pushConfigsOnNextListener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult  pushResult) {
                if (pushResult.getCode()==0){
                    mView.pushConfigsSuccess();
                }else if(pushResult.getCode()==90006){
                    mView.goLogin();
                } else {
                    mView.pushConfigsFail(pushResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.pushConfigsFail(message);
            }
        };
        // key and value are forwarded untouched after the subscriber. The view must be a Context,
        // or the cast fails.
        HttpMethods.getInstance((Context) mView).postPushConfigs(new ProgressSubscriber<>(pushConfigsOnNextListener,
                (Context) mView, true),key,value);
    }




}
