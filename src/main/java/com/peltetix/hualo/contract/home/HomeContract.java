/*
 * Lets a presenter load the home data and look up a scan by order, bill and coupon ids. The view
 * gets a Home or a Scan on success, or a message on failure.
 */
package com.peltetix.hualo.contract.home;

import com.example.imovielibrary.bean.home.Home;
import com.example.imovielibrary.bean.home.Scan;
import com.peltetix.hualo.base.BaseContract;

public interface HomeContract {

    interface View extends BaseContract.BaseView {

        void homeSuccess(Home home);

        void homeFail(String fail);


        void getScanSuccess(Scan scan);

        void getScanFail(String fail);


        void goLogin();
    }

    interface HomePersenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Only a longitude is passed, while getShopCategoryList takes both longitude and latitude.
         */
        void getHome(String lng);

        void getScan(String orderNo, String billId, String couponId);

    }
}
