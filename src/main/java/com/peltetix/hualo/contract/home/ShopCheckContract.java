/*
 * Serves the shop checkout screen. billCoinCoupon lists the coupons a shop allows for a given
 * amount and returns them as a ShopCheck. postBillAdd creates a bill from the amounts, coupon, coin
 * amount and pay type, and its success hands the view a BillAdd. Each call has its own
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
     * Every value here, including the amounts and the pay type, is a string; payType is "1" when
     * the coins pay the whole bill and "2" otherwise, and the coin amount is the count shown on
     * the checkout screen.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * 商家优惠券可用核销列表
         * @param shopId          店铺ID
         * @param totalAmount     总金额
         */
        void billCoinCoupon(String shopId, String totalAmount,String hualoCoinPayAmount);

        /**
         * 新增商家账单
         *
         * @param shopId             店铺ID
         * @param totalAmount        总金额
         * @param payAmount          实际支付价格
         * @param couponId           优惠卷ID
         * @param hualoCoinPayAmount 花螺币抵扣
         * @param payType            支付类型 1全用 2部分用
         */
        void postBillAdd(String shopId, String totalAmount, String payAmount, String couponId, String hualoCoinPayAmount, String payType);

    }
}
