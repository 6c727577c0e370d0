/*
 * Pairs a view and presenter for two independent requests: fetching an AilpayCode, and binding
 * with a password. Each request has its own success and failure callbacks, while goLogin is
 * shared.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.AilpayCode;
import com.peltetix.hualo.base.BaseContract;

public interface BlanceForwardContract {


    public interface View extends BaseContract.BaseView {

        void getUserAilpayCodeSuccessful(AilpayCode ailpayCode);

        void getUserAilpayCodeFail(String msg);

        void goLogin();

        void postBindUserAlipaySuccessful();

        void postBindUserAlipayFail(String msg);

    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getUserAilpayCode();

        /**
         * Binding takes only an Alipay auth code, and its success callback carries no data.
         */
        void postBindUserAlipay(String alipayCode);

    }

}
