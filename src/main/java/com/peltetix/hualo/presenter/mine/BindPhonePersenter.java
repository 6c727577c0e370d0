/*
 * Changes the bound mobile number: getCode asks for a verification code, and updateUserMobile
 * submits the new number together with that code. Each method builds a listener that reads the
 * result code, wraps it in a ProgressSubscriber and posts through the HttpMethods instance
 * obtained from the view cast to Context. Only updateUserMobile checks for code 90006, which calls
 * goLogin; getCode treats that code like any other failure.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.BindPhoneContract;

public class BindPhonePersenter extends RxPresenter<BindPhoneContract.BindPhoneView> implements BindPhoneContract.BindPhonePresenter<BindPhoneContract.BindPhoneView> {

    @Override
    public void updateUserMobile(String mobile, String code) {
        ISubscriberOnNextListener<HttpResult> nextListener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult response) {
                if (response.getCode()==0){
                    // On success the view receives the server message, because the raw HttpResult
                    // listener has no typed data.
                    mView.updateUserMobileSuccess(response.getMessage());
                }else if (response.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.updateUserMobileFail(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // Transport errors share this callback with every non-zero server code except
                // 90006.
                mView.updateUserMobileFail(error);
            }
        };
        HttpMethods.getInstance((Context) mView).postUpdateUserMobile(new ProgressSubscriber<>(nextListener, (Context) mView, true), mobile,code);
    }

    @Override
    public void getCode(String mobile, String type) {
        ISubscriberOnNextListener<HttpResult> nextListener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult response) {
                if (response.getCode()==0){
                    mView.postCodeSuccess();
                }else {
                    mView.postCodeFail(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                mView.postCodeFail(error);
            }
        };
        HttpMethods.getInstance((Context) mView).postCode(new ProgressSubscriber<>(nextListener, (Context) mView, true) , mobile,type);
    }
}
