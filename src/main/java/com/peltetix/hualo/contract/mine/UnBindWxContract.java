/*
 * Pairs a view and presenter for Wx unbinding. postUnBindWx takes no arguments, and its failure
 * callback is named postUnBindWxWxFail.
 */
package com.peltetix.hualo.contract.mine;

import com.peltetix.hualo.base.BaseContract;

public interface UnBindWxContract {
    public interface View extends BaseContract.BaseView {

        void postUnBindWxSuccessful();

        void postUnBindWxWxFail(String msg);

        void goLogin();

    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void postUnBindWx();
    }
}
