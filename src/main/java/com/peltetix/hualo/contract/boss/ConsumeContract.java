/*
 * Lets a presenter fetch a member's consumption ranking by page number and page size and give the view a
 * Consume list, a failure message, or a switch to login.
 */
package com.peltetix.hualo.contract.boss;

import com.example.imovielibrary.bean.boss.Consume;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface ConsumeContract {

    interface View extends BaseContract.BaseView {

        void getMemberConsumeListSuccessful(List<Consume> consumeList);


        void getMemberConsumeListFail(String fail);

        void goLogin();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
//        消费排行
        void getMemberConsumeList(String pageNum,String pageSize);



    }
}
