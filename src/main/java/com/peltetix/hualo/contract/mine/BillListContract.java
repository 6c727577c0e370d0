/*
 * Pairs a view and presenter for a bill list. getBillList takes no paging arguments and answers
 * with the whole list, a failure message, or goLogin.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.BillList;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface BillListContract {

    public interface View extends BaseContract.BaseView {

        void getBillListSuccessful(List<BillList> billLists);

        void getBillListFail(String msg);

        void goLogin();

    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getBillList();
    }

}
