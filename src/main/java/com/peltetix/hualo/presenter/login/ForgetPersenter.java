/*
 * Handles a forgotten password: getCode requests a verification code, and login submits the
 * mobile, that code and the new password through PostForgetPassword. Each method builds a listener
 * that treats result code 0 as success and any other code as a failure carrying the server
 * message. The listener is wrapped in a ProgressSubscriber and handed to the HttpMethods instance
 * obtained from the view cast to Context. Network errors from either request reach the view
 * through postCodeFail.
 */
package com.peltetix.hualo.presenter.login;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.login.ForgetContract;

public class ForgetPersenter extends RxPresenter<ForgetContract.ForgetView> implements ForgetContract.ForgetPresenter<ForgetContract.ForgetView> {

    @Override
    public void login(String mobile, String code,String pwd) {
        ISubscriberOnNextListener<HttpResult> nextListener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult response) {
                if (response.getCode() == 0) {
                    // On success the view gets the server message rather than a data object,
                    // because this listener uses the raw HttpResult type.
                    mView.loginsuccess(response.getMessage());
                } else {
                    mView.loginfail(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // Transport errors from the reset request also go to postCodeFail, so one view
                // callback covers these errors for both requests.
                mView.postCodeFail(error);
            }
        };
        HttpMethods.getInstance((Context) mView)
                .PostForgetPassword(new ProgressSubscriber<>(nextListener, (Context) mView, true),mobile, code,pwd);
    }

    @Override
    public void getCode(String mobile, String type) {
        ISubscriberOnNextListener<HttpResult> nextListener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult response) {
                if (response.getCode() == 0) {
                    mView.postCodeSuccess();
                } else {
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
