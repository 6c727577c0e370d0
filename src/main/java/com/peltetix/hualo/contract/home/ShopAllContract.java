/*
 * Lets a presenter fetch a page of shops filtered by keyword and category, and give the view a
 * ShopAll list, a failure message, or a switch to login.
 */
package com.peltetix.hualo.contract.home;

import com.example.imovielibrary.bean.home.ShopAll;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface ShopAllContract {

    interface View extends BaseContract.BaseView {

        void getShopListSuccess(List<ShopAll> shopAlls);

        void getShopListFail(String fail);


        void goLogin();
    }

    /**
     * Page number and page size are strings too, and this interface sets no range for them.
     */
    interface ShopAllPresenter<T> extends BaseContract.BasePresenter<T> {

        //        获取商户列表
        void getShopList(String categoryId, String adCode, String keywords,
                         String childCategoryIds, String pageNum, String pageSize);
    }
}
