/*
 * Pairs a view and presenter for a city list. Success delivers a map from string keys to
 * NewCityBean lists, and loadFaild carries no message.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.NewCityBean;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;
import java.util.Map;

public interface CityContract {


    public interface View extends BaseContract.BaseView {
        void loadSuccessful(Map<String, List<NewCityBean>> mapList);
        void loadFaild();
        void  goLogin();
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void  getCityList();
    }

}
