/*
 * Serves a shop detail screen. It loads details by shop id and mtShopId, claims a coupon, and adds or
 * removes the shop from favorites. Each action has a success and a failure callback, and goLogin
 * is shared.
 */
package com.peltetix.hualo.contract.home;

import com.example.imovielibrary.bean.home.ShopDetail;
import com.peltetix.hualo.base.BaseContract;

public interface ShopDetailContract {

    interface View extends BaseContract.BaseView {
        /**
         * 商家详细信息获取成功
         */
        void getShopDetailSuccess(ShopDetail shopDetail);

        /**
         * 商家详细信息获取失败
         */
        void getShopDetailFail(String fail);

        /**
         * 优惠劵领取成功
         */
        void postUserCouponReceiveSuccess();

        /**
         * 优惠劵领取失败
         */
        void postUserCouponReceiveFail(String fail);

        /**
         * 收藏商家失败
         */
        void postShopCollectAddFail(String fail);

        /**
         * 收藏商家成功
         */
        void postShopCollectAddSuccess();

        /**
         * 取消收藏商家失败
         */
        void postShopCollectDelFail(String fail);

        /**
         * 取消收藏商家成功
         */
        void postShopCollectDelSuccess();

        void goLogin();


    }

    /**
     * getShopDetail takes both shop ids; the coupon call takes the coupon category id, and the
     * favorite calls take the shop id (the delete call its list's string form).
     */
    interface ShopDetailPresenter<T> extends BaseContract.BasePresenter<T> {
        //        获取商户详情
        void getShopDetail(String shopId, String mtShopId);

        //        领取优惠券
        void postUserCouponReceive(String couponCategoryId);

        //        收藏店铺
        void postShopCollectAdd(String shopId);

        //        取消收藏店铺
        void postShopCollectDel(String shopIds);
    }
}
