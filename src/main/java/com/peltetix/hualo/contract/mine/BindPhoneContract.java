/*
 * Pairs a view and presenter for binding a mobile number. getCode and updateUserMobile are
 * separate requests, and a successful update hands the mobile back to the view.
 */
package com.peltetix.hualo.contract.mine;

import com.peltetix.hualo.base.BaseContract;

public interface BindPhoneContract {

    public interface BindPhoneView extends BaseContract.BaseView{

        void updateUserMobileSuccess(String mobile);
        void updateUserMobileFail(String error);
        /**
         * goLogin is a third outcome, besides success and failure.
         */
        void  goLogin();
        void postCodeSuccess();
        void postCodeFail(String error);

    }

    public interface BindPhonePresenter<T> extends BaseContract.BasePresenter<T>{

        void  updateUserMobile(String  mobile,String  code);
        void  getCode(String mobile,String  type);
    }

}
