/*
 * Pairs a view with PushPersenter, which sends a push type and status as strings. It hears back as
 * an empty success, an error, or goLogin.
 */
package com.peltetix.hualo.contract.mine;

import com.peltetix.hualo.base.BaseContract;

public interface PushContract {


    public interface PushView extends BaseContract.BaseView{

        void pushConfigsSuccess();
        void pushConfigsFail(String  error);
        void  goLogin();

    }

    public interface PushPersenter<T> extends BaseContract.BasePresenter<T>{
        void pushConfigs(String  pushType,String  pushStatus);

    }

}
