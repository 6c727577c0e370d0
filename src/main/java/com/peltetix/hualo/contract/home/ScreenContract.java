/*
 * Lets a presenter fetch the shop category list for a type and parent category and give the view a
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
     * The type and the parent category id are passed as strings, so any checks are left to the
     * implementation.
     */
    interface ScreenPresenter<T> extends BaseContract.BasePresenter<T> {
//        获取商户分类列表
        void getShopCategoryList(String type, String parentCategoryId);

    }
}
