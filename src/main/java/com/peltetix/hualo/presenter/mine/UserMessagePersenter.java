/*
 * postUserMessage sends a clear request through HttpMethods.postUserMessageClear and reports the
 * outcome to the view. Code 0 calls postUserMessageSuccessful with no data, and 90006 calls
 * goLogin. Any other code, or a transport error, goes to postUserMessagetFail with a message.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.UserMessageContract;

public class UserMessagePersenter extends RxPresenter<UserMessageContract.View>
        implements UserMessageContract.Presenter<UserMessageContract.View> {

    @Override
    public void postUserMessage() {
        // Only the reply's code and message are read, so the raw HttpResult type is enough.
        ISubscriberOnNextListener<HttpResult> userMessageOnNextListener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult userMessageResult) {
                if (userMessageResult.getCode()==0){
                    mView.postUserMessageSuccessful();
                }else if(userMessageResult.getCode()==90006){
                    mView.goLogin();
                } else {
                    mView.postUserMessagetFail(userMessageResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.postUserMessagetFail(message);
            }
        };
        // The request sent is postUserMessageClear. The view is cast to Context both for
        // HttpMethods and for the subscriber.
        HttpMethods.getInstance((Context) mView).postUserMessageClear(new ProgressSubscriber<>(userMessageOnNextListener,
                (Context) mView, true));
    }
}
