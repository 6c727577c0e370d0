/*
 * Pairs a view and presenter with the same userCenter call and callbacks as MineContract,
 * answering with a User, a failure string, or goLogin.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.User;
import com.peltetix.hualo.base.BaseContract;

public interface SettingMessageContract {

    public interface SettingMessageView extends BaseContract.BaseView{

        void userCenterSuccess(User user);
        void userCenterFail(String error);
        void  goLogin();
    }

    public interface SettingMessagePresenter<T> extends BaseContract.BasePresenter<T>{

        void userCenter();

    }

}
