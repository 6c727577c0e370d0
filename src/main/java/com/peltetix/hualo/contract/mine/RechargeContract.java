/*
 * Pairs a view and presenter for a recharge listing. getRechargeList takes no arguments, and
 * success delivers a single Recharge object rather than a list.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.Recharge;
import com.peltetix.hualo.base.BaseContract;

public interface RechargeContract {

    public interface View extends BaseContract.BaseView {

        void getRechargeListSuccessful(Recharge  recharge);

        void getRechargeListFail(String msg);

        void  goLogin();

    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void  getRechargeList();
    }

}
