/*
 * Starts wallet top-ups through two payment channels and reports each outcome back to the attached
 * view. Each method builds a listener that maps the reply's code to one view callback. It then
 * hands that listener, wrapped in a ProgressSubscriber, to the shared HttpMethods instance along
 * with the amount and category id. The view held in mView must also be an Android Context, because
 * it is cast to one for both the HttpMethods lookup and the subscriber.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.home.AilpayPayBean;
import com.example.imovielibrary.bean.home.Online;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.BlanceRechargeContract;

public class BlanceRechargePersenter extends RxPresenter<BlanceRechargeContract.View> implements BlanceRechargeContract.Presenter<BlanceRechargeContract.View> {


    @Override
    public void postWXwalletRecharge(String amount, String payCategoryId) {
        // Code 0 passes the Online payload from getData() to the success callback, 90006 calls
        // goLogin, and any other code passes the server message to the fail callback.
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult<Online>>() {
            @Override
            public void onNext(HttpResult<Online> httpResult) {
                if (httpResult.getCode() == 0) {
                    mView.postWXwalletRechargeSuccessful(httpResult.getData());
                } else if (httpResult.getCode() == 90006) {
                    mView.goLogin();
                } else {
                    mView.postWXwalletRechargeFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                // An error string delivered through onError goes to the same fail callback as a
                // rejected reply, so the view sees a single failure path.
                mView.postWXwalletRechargeFail(e);
            }
        };
        HttpMethods.getInstance((Context) mView).postWXwalletRecharge(new ProgressSubscriber<>(listener, (Context) mView, true), amount, payCategoryId);

    }

    @Override
    public void postAilpaywalletRecharge(String amount, String payCategoryId) {
        // This listener checks only for code 0; every other code, 90006 included, goes to the fail
        // callback with the server message.
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult<AilpayPayBean>>() {
            @Override
            public void onNext(HttpResult<AilpayPayBean> httpResult) {
                if (httpResult.getCode() == 0) {
                    mView.postAilpaywalletRechargeSuccessful(httpResult.getData());
                } else {
                    mView.postAilpaywalletRechargeFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.postAilpaywalletRechargeFail(e);
            }
        };
        HttpMethods.getInstance((Context) mView).postAilpaywalletRecharge(new ProgressSubscriber<>(listener, (Context) mView, true), amount, payCategoryId);
    }

}
