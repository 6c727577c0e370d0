/*
 * Loads pages of messages and clears them, reporting each outcome to the attached view. Both
 * methods build a listener that maps the reply code to one view callback, then issue the request
 * through HttpMethods in a ProgressSubscriber. The view must be a support Fragment, since mView is
 * cast to one and its getContext() supplies the Context for both the lookup and the subscriber.
 */
package com.peltetix.hualo.presenter.mine;

import android.support.v4.app.Fragment;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.Message;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.MessageContract;

import java.util.List;

public class MessagePersenter extends RxPresenter<MessageContract.MessageView> implements MessageContract.MessagePersenter<MessageContract.MessageView> {
    @Override
    public void messageList(String pageNum, String pageSize) {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult<List<Message>>>() {
            @Override
            public void onNext(HttpResult<List<Message>> httpResult) {
                // Code 0 passes getResult() to messageListSuccess; 90006 calls goLogin; other
                // codes forward the server message to messageListFail.
                if (httpResult.getCode() == 0) {
                    mView.messageListSuccess(httpResult.getResult());
                } else if (httpResult.getCode() == 90006){
                    mView.goLogin();
                }else {
                    mView.messageListFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.messageListFail(e);
            }
        };
        HttpMethods.getInstance(((Fragment) mView).getContext()).getMessageList(new ProgressSubscriber<>(listener, ((Fragment) mView).getContext(), true), pageNum, pageSize);
    }

    @Override
    public void postUserMessage() {

        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                // Here only code 0 counts as cleared; every other code, 90006 included, goes to
                // postUserMessagetFail with the message.
                if (httpResult.getCode() == 0) {
                    mView.postUserMessageSuccessful();
                } else {
                    mView.postUserMessagetFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                // An onError string reaches the same fail callback as a rejected reply.
                mView.postUserMessagetFail(e);
            }
        };
        // Calls the clear endpoint; only code and message
        // are read.
        HttpMethods.getInstance(((Fragment) mView).getContext()).postUserMessageClear(new ProgressSubscriber<>(listener, ((Fragment) mView).getContext(), true));

    }
}
