/*
 * Lets a presenter post a location string and report to the view either a LocationInfo or a
 * failure message.
 */
package com.peltetix.hualo.contract;

import com.example.imovielibrary.bean.LocationInfo;
import com.peltetix.hualo.base.BaseContract;

public interface LocationContract {

    interface View extends BaseContract.BaseView {

        void postLocationInfoSuccess(LocationInfo info);

        void postLocationInfoFail(String error);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void postLocationInfo(String adCode);

    }

}
