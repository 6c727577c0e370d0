/*
 * Changes a password and requests a code for a mobile number, reporting each result to the
 * attached view. Each method builds a listener that turns the reply code into one view callback,
 * then sends the request through HttpMethods in a ProgressSubscriber. mView is cast to Context, so
 * the view must be one.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.ModifyPswContract;

public class ModifyPswPersenter extends RxPresenter<ModifyPswContract.ModifyPswView> implements ModifyPswContract.PersonalPresenter<ModifyPswContract.ModifyPswView> {


    @Override
    public void ModifyPsw(String oldPwd, String newPwd, String confirmNewPwd, String operateType) {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.getCode() == 0) {
                    // The server message is passed on success as well as on failure, so the view
                    // can show the reply text either way.
                    mView.ModifyPswSuccess(httpResult.getMessage());
                } else if (httpResult.getCode() == 90006){
                    mView.goLogin();
                }else {
                    mView.ModifyPswFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.ModifyPswFail(e);
            }
        };
        HttpMethods.getInstance((Context) mView).postUpdatePsw(new ProgressSubscriber<>(listener, (Context) mView, true), oldPwd, newPwd, confirmNewPwd, operateType);

    }

    @Override
    public void ModifyCode(String mobile, String type) {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                // Only code 0 counts as success; any other code, 90006 included, goes to
                // ModifyCodeFail with the server message.
                if (httpResult.getCode() == 0) {
                    mView.ModifyCodeSuccess(httpResult.getMessage());
                } else {
                    mView.ModifyCodeFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.ModifyCodeFail(e);
            }
        };

        // The type is sent together with the mobile number in the code request.
        HttpMethods.getInstance((Context) mView).postCode(new ProgressSubscriber<>(listener, (Context) mView, true), mobile, type);

    }
}
