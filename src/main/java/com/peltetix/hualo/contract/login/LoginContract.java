/*
 * Pairs a view and presenter for password sign-in. The void login call answers through
 * loginsuccess with a Login, or through loginfail with a numeric code plus a message.
 */
package com.peltetix.hualo.contract.login;

import com.example.imovielibrary.bean.login.Login;
import com.peltetix.hualo.base.BaseContract;

public interface LoginContract {
   public interface LoginView extends  BaseContract.BaseView{
        void  loginsuccess(Login login);
        void  loginfail( int  code,String  error);
    }


    public interface LoginPresenter<T> extends BaseContract.BasePresenter<T>{
        void  login(String mobile,String  password,String  verifyCode,int loginType,int  loginPlatform,String wxCode);
    }
}
