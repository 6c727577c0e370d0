package com.peltetix.hualo.contract.boss;

import com.example.imovielibrary.bean.boss.MoneyDetail;
import com.peltetix.hualo.base.BaseContract;

/**
 * Lets a presenter fetch a page of a member's income by income type and days and give the view a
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
         * All four values travel as plain strings, and nothing here checks their format.
         */
        void getMemberIncomeList(String pageNum, String pageSize, String incomeType , String days);

    }
}
