/*
 * Covers three member invite calls: binding to a master by invite code, creating pull-new share
 * info, and fetching the member's own apprentice invite code. Each call has its own success and
 * failure callback on the view, and all three share goLogin. The invite-code success carries no
 * payload, so only the outcome reaches the view.
 */
package com.peltetix.hualo.contract.boss;

import com.example.imovielibrary.bean.Share;
import com.example.imovielibrary.bean.boss.Bind;
import com.peltetix.hualo.base.BaseContract;

public interface BindContract {

    interface View extends BaseContract.BaseView {
        /**
         * 绑定师傅成功
         */
        void postInvitSuccessful();

        /**
         * 绑定师傅失败
         */
        void postInvitFail(String fail);

        /**
         * 生成会员拉新共享信息成功
         * @param share 共享信息
         */
        void postAddPullnewShareSuccessful(Share share);

        /**
         * 生成会员拉新共享信息失败
         * @param fail 失败信息
         */
        void postAddPullnewShareFail(String fail);

        /**
         * 获取会员邀请徒弟码成功
         * @param bind 邀请徒弟码
         */
        void getInviteApprenticeSuccessful(Bind bind);

        /**
         * 获取会员邀请徒弟码失败
         * @param fail 失败信息
         */
        void getInviteApprenticeFail(String fail);

        void goLogin();
    }

    /**
     * Only postInviteCode takes an argument; unlike the boss list calls, none of these take a user
     * id or token.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * 绑定师傅（拜师）
         * @param inviteCode 邀请码
         */
        void postInviteCode(String inviteCode);

        /**
         * 生成共享信息（收徒）
         */
        void postAddPullnewShare();

        /**
         * 获取会员邀请徒弟码
         */
        void getInviteApprentice();

    }
}
