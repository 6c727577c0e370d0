/*
 * Lets a presenter load the home data and look up a scan by skip type, shop id and shop code. The view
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
         * Only the area code is passed; the stored coordinates go with the request.
         */
        void getHome(String adCode);

        void getScan(String skipType, String shopId, String shopCode);

    }
}
