/*
 * Submits feedback made of content, phone, email and a list of image URLs, and reports the outcome
 * to the attached view. The listener maps the reply code to a view callback, and the request goes
 * to postAddUserFeedback in a ProgressSubscriber. mView is cast to Context, so the view must be
 * one.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.OpinionContract;

import java.util.ArrayList;

public class OpinionPersenter extends RxPresenter<OpinionContract.View> implements OpinionContract.Presenter<OpinionContract.View> {
    @Override
    public void postAddUserFeedback(String content, String phone, String email, ArrayList<String> imageUrls) {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                // Code 0 calls the success callback with no data; 90006 calls goLogin; other codes
                // and onError strings reach postAddUserFeedFail.
                if (httpResult.getCode() == 0) {
                    mView.postAddUserFeedbackSuccessful();
                } else if (httpResult.getCode() == 90006) {
                    mView.goLogin();
                } else {
                    mView.postAddUserFeedFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.postAddUserFeedFail(e);
            }
        };
        // imageUrls is passed along with the text fields; the subscriber type is inferred through
        // the diamond operator.
        HttpMethods.getInstance((Context) mView).postAddUserFeedback(new ProgressSubscriber<>(listener, (Context) mView, true), content, phone, email,imageUrls);

    }
}
