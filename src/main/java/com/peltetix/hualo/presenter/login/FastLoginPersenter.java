/*
 * Sends a login request and a verification-code request, turning each server reply into a call on
 * the view. Both methods build a listener whose onNext treats result code 0 as success and hands
 * any other code's message to a failure callback, and whose onError forwards the error text. Each
 * listener is wrapped in a ProgressSubscriber and passed, with the arguments, to the HttpMethods
 * instance. The view must itself be a Context, because it is cast to one both to get HttpMethods
 * and to build the subscriber.
 */
package com.peltetix.hualo.presenter.login;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.login.Login;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.login.FastLoginContract;

public class FastLoginPersenter extends RxPresenter<FastLoginContract.FastLoginView> implements FastLoginContract.FastLoginPresenter<FastLoginContract.FastLoginView> {

    @Override
    public void login(String mobile, String password, String verifyCode, int loginType,int loginPlatform, String wxCode) {
        ISubscriberOnNextListener<HttpResult<Login>> nextListener = new ISubscriberOnNextListener<HttpResult<Login>>() {
            @Override
            public void onNext(HttpResult<Login> response) {
                if (response.getCode()==0){
                    mView.loginsuccess(response.getData());
                }else {
                    mView.loginfail(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // Transport errors from the login request are reported through postCodeFail rather
                // than loginfail, so the view shows them through the same callback as code-request
                // failures.
                mView.postCodeFail(error);
            }
        };
        // loginType and loginPlatform are sent as strings, e.g. 2 becomes "2".
        HttpMethods.getInstance((Context) mView)
                .postLogin(new ProgressSubscriber<>(nextListener, (Context) mView, true),mobile,password, verifyCode,loginType+"",loginPlatform+"",
                        wxCode);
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
