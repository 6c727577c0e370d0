/*
 * Pairs a view and presenter for wallet recharge through two channels. The Wx call answers with an
 * Online, and the Ailpay call answers with an AilpayPayBean.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.home.AilpayPayBean;
import com.example.imovielibrary.bean.home.Online;
import com.peltetix.hualo.base.BaseContract;

public interface BlanceRechargeContract {

    public interface View extends BaseContract.BaseView {

        void postWXwalletRechargeSuccessful(Online  onlines);

        void postWXwalletRechargeFail(String msg);

        void postAilpaywalletRechargeSuccessful(AilpayPayBean ailpayPayBean);

        void postAilpaywalletRechargeFail(String msg);

        void goLogin();

    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * Both recharge calls take amount and payCategoryId as strings, in the same order, and each
         * reports through its own callback pair.
         */
        void postAilpaywalletRecharge(String amount,String payCategoryId);

        void postWXwalletRecharge(String amount,String payCategoryId);
    }

}
