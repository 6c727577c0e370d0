/*
 * Pairs a view and presenter for the personal center. userCenter takes no arguments and answers
 * with a User, a failure string, or goLogin.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.User;
import com.peltetix.hualo.base.BaseContract;

public interface MineContract {

    public interface MineView extends BaseContract.BaseView {

        //获取个人中心数据成功
        void userCenterSuccess(User user);

        //获取个人中心数据失败
        void userCenterFail(String error);
        void  goLogin();
    }

    public interface MinePresenter<T> extends BaseContract.BasePresenter<T>{
        //获取个人中心数据
        void userCenter();


    }

}
