/*
 * Pairs a view and presenter for a paged coupon list filtered by an organ type string. Success is
 * getCouponSuccessful, while failure is getCouponListFail.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.Coupon;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface CouponContract {

    public interface View extends BaseContract.BaseView {

        void getCouponSuccessful(List<Coupon> couponList);

        void getCouponListFail(String msg);

        void  goLogin();

    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void  getCouponList(String  pageNo,String  pageSize,String  organType);
    }

}
