/*
 * Submits a login request and reports the outcome to the view with the server code attached. The
 * listener calls loginsuccess with the Login data when the code is 0, and otherwise calls
 * loginfail with both the code and the message. The request goes through the HttpMethods instance
 * obtained from the view cast to Context, wrapped in a ProgressSubscriber.
 */
package com.peltetix.hualo.presenter.login;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.login.Login;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.login.LoginContract;

public class LoginPersenterCompl extends RxPresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter<LoginContract.LoginView> {

    @Override
    public void login(String mobile, String password, String verifyCode, int loginType,int loginPlatform, String wxCode) {
        ISubscriberOnNextListener<HttpResult<Login>> nextListener = new ISubscriberOnNextListener<HttpResult<Login>>() {
            @Override
            public void onNext(HttpResult<Login> response) {
                if (response.getCode()==0){
                    mView.loginsuccess(response.getData());
                }else {
                    mView.loginfail(response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // A transport error carries no server code, so 0 is passed with the error text.
                // The view therefore receives 0 in loginfail here, while in onNext a code of 0
                // means success.
                mView.loginfail(0, error);
            }
        };
        HttpMethods.getInstance((Context) mView)
                .postLogin(new ProgressSubscriber<>(nextListener, (Context) mView, true),mobile,password, verifyCode,loginType+"",loginPlatform+"",
                        wxCode);
    }

}
