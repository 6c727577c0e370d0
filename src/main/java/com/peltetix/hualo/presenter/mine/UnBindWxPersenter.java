/*
 * Asks the server to unbind the user's WeChat account and reports the result to the view. A code 0
 * reply calls postUnBindWxSuccessful with no payload, and 90006 calls goLogin. Other codes and
 * transport errors go to postUnBindWxWxFail.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.UnBindWxContract;

public class UnBindWxPersenter extends RxPresenter<UnBindWxContract.View>
        implements UnBindWxContract.Presenter<UnBindWxContract.View> {

    @Override
    public void postUnBindWx() {
        // The raw HttpResult type is used because only the code and message are read.
        ISubscriberOnNextListener<HttpResult> unBindWxOnNextListener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult unBindWxResult) {
                if (unBindWxResult.getCode()==0){
                    mView.postUnBindWxSuccessful();
                }else if(unBindWxResult.getCode()==90006){
                    mView.goLogin();
                } else {
                    mView.postUnBindWxWxFail(unBindWxResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.postUnBindWxWxFail(message);
            }
        };
        // postUnbindWx takes no arguments besides the subscriber. The view must be a Context for
        // both casts.
        HttpMethods.getInstance((Context) mView).postUnbindWx(new ProgressSubscriber<>(unBindWxOnNextListener,
                (Context) mView, true));
    }

}
