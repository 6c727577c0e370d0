/*
 * Pairs a view and presenter with one postUserMessage call that takes no arguments, reusing the
 * callback names of the matching pair in MessageContract.
 */
package com.peltetix.hualo.contract.mine;

import com.peltetix.hualo.base.BaseContract;

public interface UserMessageContract {

    public interface View extends BaseContract.BaseView {

        void postUserMessageSuccessful();

        void postUserMessagetFail(String msg);

        void goLogin();

    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void postUserMessage();

    }

}
