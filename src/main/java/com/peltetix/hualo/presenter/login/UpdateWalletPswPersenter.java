/*
 * Submits a wallet password change and reports the outcome to the view. The listener calls
 * updateWalletPswSuccess only when the result code is 0. Otherwise it passes the server message,
 * or the transport error text, to updateWalletPswFail, so the view has one failure path for both.
 * The request is posted through the HttpMethods instance obtained from the view cast to Context,
 * wrapped in a ProgressSubscriber.
 */
package com.peltetix.hualo.presenter.login;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.login.UpdateWalletPswContract;

/**
 * Presenter that sends the wallet password update; all six strings are forwarded as strings in the
 * same order.
 */
public class UpdateWalletPswPersenter extends RxPresenter<UpdateWalletPswContract.View> implements UpdateWalletPswContract.Presenter<UpdateWalletPswContract.View> {
    @Override
    public void postUpdateWalletPsw(String mobile, String verifyCode, String oldPwd, String newPwd, String confirmNewPwd, String operateType) {
        ISubscriberOnNextListener<HttpResult> nextListener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult response) {
                if (response.getCode() == 0) {
                    mView.updateWalletPswSuccess();
                } else {
                    mView.updateWalletPswFail(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                mView.updateWalletPswFail(error);
            }
        };
        HttpMethods.getInstance((Context) mView).postUpdateWalletPsw(new ProgressSubscriber<>(nextListener, (Context) mView, true), mobile, verifyCode, oldPwd, newPwd, confirmNewPwd, operateType);
    }
}
