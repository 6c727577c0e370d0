/*
 * Pairs a view and presenter for a paged wallet log list. Page number, page size and type are
 * passed as strings, and results return as a Blance list, an error, or goLogin.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.Blance;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface BlanceDetailedContract {
    public interface View extends BaseContract.BaseView{

        void userWalletLogListSuccess(List<Blance>  logList);
        void userWalletLogListFail(String  error);
        void  goLogin();

    }

    public interface BlancePresenter<T> extends BaseContract.BasePresenter<T>{

        void getUserWalletLogList( String pageNo, String pageSize,String type);
    }

}
