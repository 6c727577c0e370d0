/*
 * Serves the shop checkout screen. billCoinCoupon lists the coupons a shop allows for a given
 * amount and returns them as a ShopCheck. postBillAdd creates a bill from amount, coupon, payment
 * channel and an extra string, and its success hands the view a BillAdd. Each call has its own
 * failure callback, and goLogin is shared.
 */
package com.peltetix.hualo.contract.home;

import com.example.imovielibrary.bean.home.BillAdd;
import com.example.imovielibrary.bean.home.ShopCheck;
import com.peltetix.hualo.base.BaseContract;

public interface ShopCheckContract {

    interface View extends BaseContract.BaseView {
        /**
         * 商家优惠券可用核销列表成功
         *
         * @param shopCheck 商家优惠券可用核销列表
         */
        void billCoinCouponSuccessful(ShopCheck shopCheck);

        /**
         * 商家优惠券可用核销列表失败
         */
        void billCoinCouponFail(String fail);

        /**
         * 新增店铺账单跳转至扫码支付
         *
         * @param billAdd 新增店铺账单
         */
        void postBillAddSuccessful(BillAdd billAdd);

        /**
         * 新增店铺账单失败
         */
        void postBillAddFail(String fail);

        void goLogin();
    }

    /**
     * Every value here, including the amount and the payment channel, is a string; paymentChannels
     * uses the 0 to 3 codes in the doc below, for example "1" for the first paid channel, while
     * extra is one more string sent with the bill.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * 商家优惠券可用核销列表
         * @param shopId          店铺ID
         * @param token           访问令牌
         */
        void billCoinCoupon(String shopId, String token,String amount);

        /**
         * 新增商家账单
         *
         * @param shopId          店铺ID
         * @param amount          总金额
         * @param couponId        优惠卷ID
         * @param paymentChannels 支付渠道 0-全部 1-支付宝 2-微信 3-钱包
         * @param token           访问令牌
         */
        void postBillAdd(String shopId, String amount, String couponId, String paymentChannels, String token, String extra);

    }
}
