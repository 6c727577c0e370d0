/*
 * A callback pair: onNext receives each result, and onError receives a failure as text.
 */
package com.example.imovielibrary.http;

public interface ISubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(String msg);
}
