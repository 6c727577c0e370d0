/*
 * Lets a presenter load a member's home page info and give the view either a Boss or a failure
 * message, or send it to login.
 */
package com.peltetix.hualo.contract.boss;

import com.example.imovielibrary.bean.boss.Boss;
import com.peltetix.hualo.base.BaseContract;

public interface BossContract {

    interface View extends BaseContract.BaseView {

        //会员首页信息
        void getMemberIndexSuccessful(Boss boss);

        //会员首页信息失败
        void getMemberIndexFail(String fail);

        void goLogin();
    }

    /**
     * Named BossPresenter, not Presenter as in most sibling contracts, and takes no user id or
     * token.
     */
    interface BossPresenter<T>extends BaseContract.BasePresenter<T> {

        //会员首页信息
        void getMemberIndex();

    }

}
