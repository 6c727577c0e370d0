/*
 * Defines the base view and presenter contracts that every screen contract extends: each view gets
 * error and completion callbacks, and each presenter gets an attach and a detach call for its
 * view.
 */
package com.peltetix.hualo.base;

public interface BaseContract {

    interface BaseView {
        /**
         * 请求失败
         */
        void showError();

        /**
         * 请求结束
         */
        void complete();

    }


    interface BasePresenter<T> {
        void attachView(T view);

        void detachView();
    }
}
