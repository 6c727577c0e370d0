/*
 * Pairs a view and presenter for a password reset by mobile and code. Here login takes a new
 * password, and its success callback carries a message rather than a Login.
 */
package com.peltetix.hualo.contract.login;

import com.peltetix.hualo.base.BaseContract;

public interface ForgetContract {
    public interface ForgetView extends BaseContract.BaseView{
        void loginsuccess(String msg);
        void loginfail(String  error);
        void  postCodeSuccess();
        void  postCodeFail(String  error);
    }

    public interface ForgetPresenter<T> extends BaseContract.BasePresenter<T>{
        void  login(String mobile,String  code,String  password);
        void  getCode(String mobile,String  type);
    }
}
