/*
 * Pairs a presenter that binds a device token and creates an equipment code with success and
 * failure callbacks for each, where both successes carry a BindDeviceToken.
 */
package com.peltetix.hualo.contract;

import com.example.imovielibrary.bean.BindDeviceToken;
import com.peltetix.hualo.base.BaseContract;

public interface MainContract {

    interface View extends BaseContract.BaseView {
        void postBindDeviceTokenSuccess(BindDeviceToken info);

        void postBindDeviceTokenFail(String error);

        void postCreateEquipmentCodeSuccess(BindDeviceToken info);

        void postCreateEquipmentCodeFail(String error);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * No view is passed here; the presenter reaches its view through the attachView it
         * inherits.
         */
        void postBindDeviceToken(String deviceToken,String deviceType,String deviceName);

        void postCreateEquipmentCode();
    }

}
