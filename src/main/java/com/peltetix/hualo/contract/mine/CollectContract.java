/*
 * Pairs a view and presenter for a paged Collect list. Page number and page size are strings, and
 * results return as the list, a message, or goLogin.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.Collect;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface CollectContract {

    public interface View extends BaseContract.BaseView {

        void getCollectListSuccessful(List<Collect> collectList);

        void getCollectListFail(String msg);

        void  goLogin();

    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void  getCollectList(String  pageNo,String  pageSize);
    }

}
