/*
 * Pairs a view with CurrencyDetailPersenter, whose call takes no arguments and answers with one
 * CoinDetail, an error message, or goLogin.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.CoinDetail;
import com.peltetix.hualo.base.BaseContract;

public interface CurrencyDetailContract {

    public interface View extends BaseContract.BaseView{

        void getCurrencyDetailSuccess(CoinDetail details);

        void getCurrencyDetailFail(String  error);

        void goLogin();
    }

    public interface CurrencyDetailPersenter<T> extends BaseContract.BasePresenter<T>{
        void getCurrencyDetail();
    }

}
