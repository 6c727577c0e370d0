/*
 * Lets a presenter request prepay orders from two online payment channels for a user and a coupon.
 * The view gets an AilpayPayBean or an Online on success, or a failure message. It can also be
 * sent to login.
 */
package com.peltetix.hualo.contract.home;

import com.example.imovielibrary.bean.home.AilpayPayBean;
import com.example.imovielibrary.bean.home.Online;
import com.peltetix.hualo.base.BaseContract;

public interface PayContract {

    interface View extends BaseContract.BaseView {

        void postAilPayOnlineSuccess(AilpayPayBean ailpayPayBean);

        void postAilPayOnlineFail(String fail);

        void postBillPayOnlineSuccess(Online online);

        void postBillPayOnlineFail(String fail);

        void goLogin();
    }

    /**
     * Both requests take the same user id and coupon id; only the result type sent to the view
     * differs.
     */
    interface PayPresenter<T> extends BaseContract.BasePresenter<T> {

        //        获取支付宝预支付订单生成支付宝支付订单
        void postAilPayOnline(String userId, String couponId);

        //        获取微信预支付订单生成微信支付订单
        void postBillPayOnline(String userId, String couponId);
    }
}
