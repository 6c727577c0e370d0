/*
 * Loads the coin detail record and passes it to the attached view. A single listener maps the
 * reply code to one callback and is handed, in a ProgressSubscriber, to getUserHualoCoinDetail.
 * mView is cast to Context, so the view must be a Context.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.CoinDetail;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.CurrencyDetailContract;

public class CurrencyDetailPersenter extends RxPresenter<CurrencyDetailContract.View> implements CurrencyDetailContract.CurrencyDetailPersenter<CurrencyDetailContract.View> {
    @Override
    public void getCurrencyDetail() {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult<CoinDetail>>() {
            @Override
            public void onNext(HttpResult<CoinDetail> httpResult) {
                // Code 0 passes the single CoinDetail from getData(); 90006 calls goLogin; any
                // other code, and any onError string, reaches getCurrencyDetailFail.
                if (httpResult.getCode() == 0) {
                    mView.getCurrencyDetailSuccess(httpResult.getData());
                } else if (httpResult.getCode() == 90006) {
                    mView.goLogin();
                } else {
                    mView.getCurrencyDetailFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.getCurrencyDetailFail(e);
            }
        };
        HttpMethods.getInstance((Context) mView).getUserHualoCoinDetail(new ProgressSubscriber<>(listener, (Context) mView, true));
    }
}
