/*
 * Pairs a view and presenter for a paged Browse list with deletion by id. Listing and deleting
 * report back through separate callback pairs, and goLogin is shared.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.Browse;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface BrowseContract {

    public interface View extends BaseContract.BaseView {

        void getShopBrowseListSuccessful(List<Browse> browseList);

        void getShopBrowseListFail(String msg);

        void postShopBrowseDelSuccessful();

        void postShopBrowseDelFail(String msg);

        void goLogin();

    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getShopBrowseList(String page, String pageSize);

        /**
         * Deletion success carries no data, so a view that holds the list gets no updated list
         * from this call.
         */
        void postShopBrowseDel(String shopIds);
    }

}
