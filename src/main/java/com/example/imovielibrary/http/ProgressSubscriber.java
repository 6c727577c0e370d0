/*
 * An RxJava subscriber that forwards onNext and onError to one listener and does nothing on
 * completion.
 */
package com.example.imovielibrary.http;

import android.content.Context;

import java.io.IOException;

import rx.Subscriber;

/**
 * Hands each result and each failure to its listener; failures arrive as text.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {

    private ISubscriberOnNextListener<T> mSubscriberOnNextListener;

    public ProgressSubscriber(ISubscriberOnNextListener<T> subscriberOnNextListener, Context context, boolean flag) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // An IOException becomes one fixed message, while any other error passes on its own
        // message, which may be null.
        mSubscriberOnNextListener.onError(e instanceof IOException ? "网络异常" : e.getMessage());
    }

    @Override
    public void onNext(T t) {
        mSubscriberOnNextListener.onNext(t);
    }
}
