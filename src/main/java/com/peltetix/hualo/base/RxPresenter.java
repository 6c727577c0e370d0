package com.peltetix.hualo.base;

/**
 * Base of the presenters: holds the view that a screen attaches.
 */
public class RxPresenter<T> implements BaseContract.BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
