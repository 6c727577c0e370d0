/*
 * Pairs a view and presenter for changing a wallet password. All six strings go in one call, and
 * the result returns as an empty success or a failure message.
 */
package com.peltetix.hualo.contract.login;

import com.peltetix.hualo.base.BaseContract;

public interface UpdateWalletPswContract {
    interface View extends BaseContract.BaseView{
        void updateWalletPswSuccess();
        void updateWalletPswFail(String error);

    }
    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void postUpdateWalletPsw(String mobile,String verifyCode,String oldPwd,String newPwd, String confirmNewPwd,String operateType);
    }
}
