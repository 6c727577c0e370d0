/*
 * Pairs a view and presenter for Wx binding from a code. Both outcomes carry an int code, and
 * failure adds a message.
 */
package com.peltetix.hualo.contract.mine;

import com.peltetix.hualo.base.BaseContract;

public interface BindWxContract {
    public interface View extends BaseContract.BaseView{

        void postBindWxSuccessful(int code);

        void postBindWxFail(int code,String msg);

        void  goLogin();

    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void postBindWx(String code);

    }
}
