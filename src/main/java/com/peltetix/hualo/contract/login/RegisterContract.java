/*
 * Pairs a view and presenter for registration. getCode and register are separate void requests,
 * and each has its own success and failure pair on the view.
 */
package com.peltetix.hualo.contract.login;

import com.example.imovielibrary.bean.login.Login;
import com.peltetix.hualo.base.BaseContract;

public interface RegisterContract {
   public interface RegisterView extends  BaseContract.BaseView{
        void  registerSuccess(Login login);
        void  registerFail(String  error);
        void  postCodeSuccess();
        void  postCodeFail(String  error);


    }



    interface RegisterPresenter<T> extends BaseContract.BasePresenter<T>{
        void  getCode(String mobile,String  type);
        /**
         * code and inviteCode are distinct string arguments of the same type, so callers must
         * keep them in this order.
         */
        void  register(String mobile,String  password,String code,String  inviteCode);
    }
}
