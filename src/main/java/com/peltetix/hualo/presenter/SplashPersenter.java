/*
 * Fetches guide entries for the splash screen and tells the view where to go next. On response
 * code 0, the whole HttpResult is passed to goMain after a two-second pause. Any other code, or an
 * error, goes to failMain with a message.
 */
package com.peltetix.hualo.presenter;

import android.content.Context;

import com.example.imovielibrary.bean.Guide;
import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.SplashContract;

import java.util.List;

public class SplashPersenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter<SplashContract.View> {
    @Override
    public void getApiGuides() {
        ISubscriberOnNextListener<HttpResult<List<Guide>>> subscriberOnNextListener = new ISubscriberOnNextListener<HttpResult<List<Guide>>>() {
            @Override
            public void onNext(HttpResult<List<Guide>> t) {
                if (t.getCode() == 0) {
                    try {
                        // The sleep blocks the thread that delivers onNext, so goMain runs at
                        // least 2000 ms after the response. An interrupt cuts the wait short and
                        // still proceeds to goMain.
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mView.goMain(t);
                } else {
                    mView.failMain(t.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                mView.failMain(errorMsg);
            }
        };

        // false is passed here, where the other presenters pass true to ProgressSubscriber.
        HttpMethods.getInstance((Context) mView).getApiGuide(new ProgressSubscriber<>(subscriberOnNextListener, (Context) mView, false));
    }
}
