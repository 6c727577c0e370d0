/*
 * Sends two balance-related requests for a view that must also be an Android Context, and turns
 * each server reply into a view callback. Each method builds a listener, wraps it in a
 * ProgressSubscriber with that same Context, and hands it to the shared HttpMethods instance. The
 * reply then comes back through onNext or onError to the inherited mView. Code 0 means success,
 * and the bill payment call also sends code 90006 to login.
 */
package com.peltetix.hualo.presenter.home;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.home.CodeContract;

public class CodePersenter
        extends RxPresenter<CodeContract.View>
        implements CodeContract.CodePresenter<CodeContract.View>{


    /**
     * Example: a reply with code 5 and message m calls postBillPayBalanceFail(5, m), while code
     * 90006 calls only goLogin and no failure callback.
     */
    @Override
    public void postBillPayBalance(String id,String payValue) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult>() {

            @Override
            public void onNext(HttpResult result) {
                if (result.getCode()==0){
                    mView.postBillPayBalanceSuccess();
                }else if (result.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.postBillPayBalanceFail(result.getCode(),result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                // A transport error carries no server code, so 0 is passed along with the error
                // text.
                mView.postBillPayBalanceFail(0,e);
            }
        };
        // Casting mView to Context throws ClassCastException if the view is not a Context, so no
        // request is sent in that case.
        HttpMethods.getInstance((Context) mView).postBillPayBalance(new ProgressSubscriber(data, (Context) mView, true),id,payValue);
    }

    /**
     * Unlike postBillPayBalance, every nonzero code, 90006 included, reaches postUserWalletTXFail
     * with the server code and message.
     */
    @Override
    public void postUserWalletTX(String paymentAccount,String withdrawalAmount,String userMsg) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult>() {

            @Override
            public void onNext(HttpResult result) {
                if (result.getCode()==0){
                    mView.postUserWalletTXSuccess();
                }else {
                    mView.postUserWalletTXFail(result.getCode(),result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.postUserWalletTXFail(0,e);
            }
        };
        HttpMethods.getInstance((Context) mView).postUserWalletTX(new ProgressSubscriber(data, (Context) mView, true),paymentAccount,withdrawalAmount,userMsg);
    }
}
