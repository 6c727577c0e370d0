/*
 * Sends the binding request and maps its reply onto the view. When the code is 0, the listener
 * passes the code and the Login data to the success callback. Otherwise the server message, or the
 * transport error text, goes to the single failure callback. The request is issued through
 * HttpMethods from the view cast to Context.
 */
package com.peltetix.hualo.presenter.login;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.login.Login;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.login.LoginWxBindMobileContract;

/**
 * Presenter that binds a mobile number to a WeChat login identified by wxBindId.
 */
public class LoginWxBindMobilePersenterCompl extends RxPresenter<LoginWxBindMobileContract.View> implements LoginWxBindMobileContract.Presenter<LoginWxBindMobileContract.View> {

    @Override
    public void postLoginWxBindMobile(String wxBindId, String mobile, String verifyCode) {
        ISubscriberOnNextListener<HttpResult<Login>> nextListener = new ISubscriberOnNextListener<HttpResult<Login>>() {
            @Override
            public void onNext(HttpResult<Login> response) {
                if (response.getCode()==0){
                    // The code passed here is always 0, because this branch runs only when
                    // getCode() equals 0.
                    mView.postLoginWxBindMobileSuccess(response.getCode(),response.getData());
                }else {
                    mView.postLoginWxBindMobileFail(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                mView.postLoginWxBindMobileFail(error);
            }
        };
        HttpMethods.getInstance((Context) mView).postLoginWxBindMobile(new ProgressSubscriber<>(nextListener, (Context) mView, true) , wxBindId,mobile,verifyCode);
    }
}
