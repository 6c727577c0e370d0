/*
 * Pairs a view and presenter for changing a password with a code. ModifyCode and ModifyPsw report
 * through separate pairs, and all four of those callbacks carry strings.
 */
package com.peltetix.hualo.contract.mine;

import com.peltetix.hualo.base.BaseContract;

public interface ModifyPswContract {

    public interface ModifyPswView extends BaseContract.BaseView{

        void ModifyPswSuccess(String  msg);
        void ModifyPswFail(String  error);

        void ModifyCodeSuccess(String  msg);
        void ModifyCodeFail(String  error);

        void goLogin();
    }

    /**
     * This interface shares the simple name PersonalPresenter with the one in PersonalContract, so
     * qualify it when both are imported.
     */
    public interface PersonalPresenter<T> extends BaseContract.BasePresenter<T>{
        void ModifyPsw(String  oldPwd,String  newPwd,String  confirmNewPwd, String  operateType);

        void  ModifyCode(String  mobile,String  type);
    }

}
