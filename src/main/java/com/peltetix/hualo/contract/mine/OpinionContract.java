/*
 * Pairs a view and presenter for submitting feedback. Images arrive as an ArrayList of URL strings
 * after the email, and success carries no data.
 */
package com.peltetix.hualo.contract.mine;

import com.peltetix.hualo.base.BaseContract;

import java.util.ArrayList;

public interface OpinionContract {

    public interface View extends BaseContract.BaseView {

        void postAddUserFeedbackSuccessful();

        void postAddUserFeedFail(String msg);

        void  goLogin();

    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void postAddUserFeedback(String content,String phone,String email,ArrayList<String> imageUrls);

    }
}
