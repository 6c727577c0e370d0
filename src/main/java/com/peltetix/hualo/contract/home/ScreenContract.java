/*
 * Lets a presenter fetch the shop category list for a position and give the view a
 * ShopCategoryList list, a failure message, or a switch to login.
 */
package com.peltetix.hualo.contract.home;

import com.example.imovielibrary.bean.home.ShopCategoryList;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface ScreenContract {


    interface View extends BaseContract.BaseView {
        void getShopCategoryListSuccess(List<ShopCategoryList> data);

        void getShopCategoryListFail(String result);


        void goLogin();
    }

    /**
     * Longitude and latitude are passed as strings, so any numeric checks are left to the
     * implementation.
     */
    interface ScreenPresenter<T> extends BaseContract.BasePresenter<T> {
//        获取商户分类列表
        void getShopCategoryList(String lng, String lat);

    }
}
