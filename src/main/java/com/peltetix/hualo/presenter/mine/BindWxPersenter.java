/*
 * Posts the given code to bind a WeChat account. Result code 0 calls the success callback, 90006
 * calls goLogin, and any other code reaches postBindWxFail with both the code and the message.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.BindWxContract;

public class BindWxPersenter extends RxPresenter<BindWxContract.View> implements BindWxContract.Presenter<BindWxContract.View> {

    @Override
    public void postBindWx(String code) {
        ISubscriberOnNextListener<HttpResult> nextListener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult response) {
                if (response.getCode()==0){
                    // The code passed to the success callback is always 0 in this branch.
                    mView.postBindWxSuccessful(response.getCode());
                }else if (response.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.postBindWxFail(response.getCode(),response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // A transport error has no server code, so 0 is passed with the error text. In
                // onNext, 0 means success, so the view must tell these cases apart by the callback
                // it receives.
                mView.postBindWxFail(0,error);
            }
        };
        HttpMethods.getInstance((Context) mView).postBindWX(new ProgressSubscriber<>(nextListener, (Context) mView, true),code);
    }
}
