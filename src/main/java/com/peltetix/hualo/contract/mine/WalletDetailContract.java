/*
 * Pairs a view with WalletDetailPersenter. getWalletDetail takes no arguments and answers with one
 * WalletDetail, an error string, or goLogin.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.WalletDetail;
import com.peltetix.hualo.base.BaseContract;

public interface WalletDetailContract {

    public interface View extends BaseContract.BaseView{

        void getWalletDetailSuccess( WalletDetail detail);

        void getWalletDetailFail(String  error);

        void  goLogin();
    }

    public interface WalletDetailPersenter<T> extends BaseContract.BasePresenter<T>{
        void  getWalletDetail();
    }

}
