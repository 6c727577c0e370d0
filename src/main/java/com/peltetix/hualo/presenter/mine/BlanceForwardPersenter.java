/*
 * getUserAilpayCode fetches an AilpayCode object, and postBindUserAlipay posts the given
 * alipayCode string. Each method builds a listener that checks the result code, wraps it in a
 * ProgressSubscriber and posts through the HttpMethods instance obtained from the view cast to
 * Context. The two methods are independent: neither calls the other, and they keep no fields of
 * their own.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.AilpayCode;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.BlanceForwardContract;

public class BlanceForwardPersenter extends RxPresenter<BlanceForwardContract.View> implements BlanceForwardContract.Presenter<BlanceForwardContract.View> {
    @Override
    public void getUserAilpayCode() {
        ISubscriberOnNextListener<HttpResult<AilpayCode>> nextListener = new ISubscriberOnNextListener<HttpResult<AilpayCode>>() {
            @Override
            public void onNext(HttpResult<AilpayCode> response) {
                if (response.getCode()==0){
                    // Code 0 passes the AilpayCode data to the view. Code 90006 calls goLogin
                    // instead of the failure callback.
                    mView.getUserAilpayCodeSuccessful(response.getData());
                }else if(response.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.getUserAilpayCodeFail(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                mView.getUserAilpayCodeFail(error);
            }
        };
        HttpMethods.getInstance((Context) mView).getUserAlipayCode(new ProgressSubscriber<>(nextListener, (Context) mView,true));
    }

    @Override
    public void postBindUserAlipay(String alipayCode) {
        ISubscriberOnNextListener<HttpResult> nextListener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult response) {
                // This listener has no 90006 branch, so that code goes to postBindUserAlipayFail
                // with the server message, like any other non-zero code.
                if (response.getCode()==0){
                    mView.postBindUserAlipaySuccessful();
                }else {
                    mView.postBindUserAlipayFail(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // Transport errors use the same failure callback, so the view receives only the
                // error text.
                mView.postBindUserAlipayFail(error);
            }
        };
        HttpMethods.getInstance((Context) mView).postBindUserAlipay(new ProgressSubscriber<>(nextListener, (Context) mView,true),alipayCode);
    }
}
