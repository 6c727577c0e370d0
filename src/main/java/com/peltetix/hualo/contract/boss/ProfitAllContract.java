/*
 * Lets a presenter fetch a member's income ranking by page number and page size and give the view a
 * ProfitAll list, a failure message, or a switch to login.
 */
package com.peltetix.hualo.contract.boss;

import com.example.imovielibrary.bean.boss.ProfitAll;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface ProfitAllContract {

    interface View extends BaseContract.BaseView {

        void getMemberIncomeRankListSuccessful(List<ProfitAll> profitAll);


        void getMemberIncomeRankListFail(String fail);


        void goLogin();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getMemberIncomeRankList(String pageNum,String pageSize);

    }
}
