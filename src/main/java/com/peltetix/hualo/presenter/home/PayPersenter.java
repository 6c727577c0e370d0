/*
 * Requests online payment data for a bill in two forms, returning either an Online object or an
 * AilpayPayBean to a view that must be an Android Context. Each call wraps its listener in a
 * ProgressSubscriber tied to that Context and starts the request via HttpMethods. Results return
 * to mView through onNext or onError. Code 0 passes the payload on, and only postBillPayOnline
 * routes code 90006 to login.
 */
package com.peltetix.hualo.presenter.home;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.home.AilpayPayBean;
import com.example.imovielibrary.bean.home.Online;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.home.PayContract;

public class PayPersenter
        extends RxPresenter<PayContract.View>
        implements PayContract.PayPresenter<PayContract.View>{


    /**
     * Failures pass only a message, never a code. Server failures use result.getMessage(), and
     * transport errors use the error string.
     */
    @Override
    public void postBillPayOnline(String id,String payType) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult<Online>>() {

            @Override
            public void onNext(HttpResult<Online> result) {
                if (result.getCode()==0){
                    mView.postBillPayOnlineSuccess(result.getData());
                }else if (result.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.postBillPayOnlineFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.postBillPayOnlineFail(e);
            }
        };
        HttpMethods.getInstance((Context) mView).postBillPayOnline(new ProgressSubscriber(data, (Context) mView, true),id,payType);
    }

    /**
     * Takes the same id and payType as postBillPayOnline but calls a separate endpoint. Here code
     * 90006 ends in postAilPayOnlineFail, not goLogin.
     */
    @Override
    public void postAilPayOnline(String id,String payType) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult<AilpayPayBean>>() {

            @Override
            public void onNext(HttpResult<AilpayPayBean> result) {
                if (result.getCode()==0){
                    mView.postAilPayOnlineSuccess(result.getData());
                }else {
                    mView.postAilPayOnlineFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.postAilPayOnlineFail(e);
            }
        };
        // The view must be a Context, or the cast throws before any request is sent.
        HttpMethods.getInstance((Context) mView).postAilPayOnline(new ProgressSubscriber(data, (Context) mView, true),id,payType);
    }
}
