/*
 * Pairs a view with LogoutPersenter. Logout takes no arguments and reports back as LogoutSuccess,
 * as LogoutFail with a message, or as goLogin.
 */
package com.peltetix.hualo.contract.mine;

import com.peltetix.hualo.base.BaseContract;

public interface LogoutContract {
    public interface LogoutView extends BaseContract.BaseView {

        void LogoutSuccess();

        void LogoutFail(String error);

        void  goLogin();
    }

    public interface LogoutPersenter<T> extends BaseContract.BasePresenter<T>{
        void Logout();
    }

}
