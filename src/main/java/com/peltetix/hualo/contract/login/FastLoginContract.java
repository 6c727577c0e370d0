/*
 * Pairs a view and presenter for signing in with a mobile number and code. The void presenter
 * calls return nothing, and outcomes come back through the view's success and failure callbacks.
 */
package com.peltetix.hualo.contract.login;

import com.example.imovielibrary.bean.login.Login;
import com.peltetix.hualo.base.BaseContract;

public interface FastLoginContract {
   public interface FastLoginView extends  BaseContract.BaseView{
        void  loginsuccess(Login login);
        void  loginfail(String  error);
        /**
         * Requesting a code reports back apart from login, so a view must implement both callback
         * pairs.
         */
        void  postCodeSuccess();
        void  postCodeFail(String  error);


    }



    public interface FastLoginPresenter<T> extends BaseContract.BasePresenter<T>{

        void  login(String mobile,String  password,String verifyCode,int loginType,int  loginPlatform,String  wxCode);
        void  getCode(String mobile,String  type);
    }
}
