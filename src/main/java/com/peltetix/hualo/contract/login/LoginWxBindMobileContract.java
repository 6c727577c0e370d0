/*
 * Pairs a view and presenter that attach a mobile, with its code, to a WeChat bind id. The single presenter
 * call answers through one of the two view callbacks.
 */
package com.peltetix.hualo.contract.login;

import com.example.imovielibrary.bean.login.Login;
import com.peltetix.hualo.base.BaseContract;

public interface LoginWxBindMobileContract {
    interface  View extends BaseContract.BaseView{
        /**
         *wx绑定成功
         */
        void postLoginWxBindMobileSuccess(int code, Login login);
        /**
         *wx绑定失败
         */
        void postLoginWxBindMobileFail(String error);
    }
    interface  Presenter<T> extends BaseContract.BasePresenter<T>{
        void  postLoginWxBindMobile(String wxBindId,String mobile,String verifyCode);
    }
}
