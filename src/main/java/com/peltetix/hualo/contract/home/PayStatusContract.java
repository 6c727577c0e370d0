/*
 * Lets a presenter query an online payment's status by order number and give the view an
 * OnlineStutas, a failure message, or a switch to login.
 */
package com.peltetix.hualo.contract.home;

import com.example.imovielibrary.bean.home.OnlineStutas;
import com.peltetix.hualo.base.BaseContract;

public interface PayStatusContract {

    interface View extends BaseContract.BaseView {

        void getQueryOnlinePayStatusSuccess(OnlineStutas onlineStutas);

        void getQueryOnlinePayStatusFail(String fail);

        void goLogin();
    }

    interface PayStatusPresenter<T> extends BaseContract.BasePresenter<T> {

//      支付状态查询
        void getQueryOnlinePayStatus(String orderNo);
    }
}
