/*
 * Handles registration: getCode requests a verification code and register submits the account
 * details. Each method builds a listener that treats result code 0 as success and sends any other
 * code's message to a failure callback. The listener is wrapped in a ProgressSubscriber and posted
 * through the HttpMethods instance obtained from the view cast to Context. A successful
 * registration hands the returned Login data to the view. Transport errors from both requests
 * reach postCodeFail.
 */
package com.peltetix.hualo.presenter.login;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.login.Login;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.login.RegisterContract;

public class RegisterPersenterCompl extends RxPresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter<RegisterContract.RegisterView> {

    @Override
    public void register(String mobile, String password, String code,String inviteCode) {
        ISubscriberOnNextListener<HttpResult<Login>> nextListener = new ISubscriberOnNextListener<HttpResult<Login>>() {
            @Override
            public void onNext(HttpResult<Login> response) {
                if (response.getCode()==0){
                    mView.registerSuccess(response.getData());
                }else {
                    mView.registerFail(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                mView.postCodeFail(error);
            }
        };
        // The order is mobile, code, password, then inviteCode. Swapping code and password here
        // would send each value in the other's place.
        HttpMethods.getInstance((Context) mView).postRegister(new ProgressSubscriber<>(nextListener, (Context) mView, true) , mobile,code,password,
                inviteCode);
    }

    @Override
    public void getCode(String mobile, String type) {
        // This listener is the same shape as register's, except that success calls postCodeSuccess
        // with no data.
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
