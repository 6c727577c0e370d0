/*
 * Pairs a presenter that fetches a member's disciple list by page number and page size with view callbacks
 * for the list, a failure message, or a switch to login.
 */
package com.peltetix.hualo.contract.boss;

import com.example.imovielibrary.bean.boss.Apprentice;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface ApprenticeContract {

    interface View extends BaseContract.BaseView {

        //会员衍生成功
        void getMemberDiscipleListSuccessful(List<Apprentice> apprenticeList);

        //会员衍生失败
        void getMemberDiscipleListFail(String fail);


        void goLogin();
    }

    /**
     * T is the view type given to attachView; nothing here ties it to this contract's View.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        // 会员衍生列表
        void getMemberDiscipleList(String pageNum, String pageSize);


    }
}
