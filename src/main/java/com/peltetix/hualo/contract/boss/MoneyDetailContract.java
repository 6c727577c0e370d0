package com.peltetix.hualo.contract.boss;

import com.example.imovielibrary.bean.boss.MoneyDetail;
import com.peltetix.hualo.base.BaseContract;

/**
 * Lets a presenter fetch a member's income between a start and an end date and give the view a
 * MoneyDetail, a failure message, or a switch to login.
 */
public interface MoneyDetailContract {

    interface View extends BaseContract.BaseView {
        void getMemberIncomeListSuccessful(MoneyDetail moneyDetail);

        void getMemberIncomeListFail(String fail);

        void goLogin();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * Both dates travel as plain strings, and nothing here checks their format or order.
         */
        void getMemberIncomeList(String userId, String startDate, String endDate , String token);

    }
}
