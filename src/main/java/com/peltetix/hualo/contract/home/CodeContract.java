/*
 * Covers paying a bill from balance with a password and writing off a coupon by amount and code.
 * Unlike the other contracts, failures report an int code as well as the message, so the view can
 * act on the code.
 */
package com.peltetix.hualo.contract.home;

import com.peltetix.hualo.base.BaseContract;

public interface CodeContract {

    interface View extends BaseContract.BaseView {

        void postBillPayBalanceSuccess();

        void postBillPayBalanceFail(int code, String msg);

        void postUserWalletTXSuccess();

        void postUserWalletTXFail(int code, String msg);

        void goLogin();
    }


    interface CodePresenter<T> extends BaseContract.BasePresenter<T> {

//        余额支付账单
        void postBillPayBalance(String billId, String password);
//        余额支付核销券
        void postUserWalletTX(String couponId, String amount, String code);


    }
}
