/*
 * Loads one page of shops filtered by category, area code, keywords and child categories for a
 * view that must be an Android Context. The six string arguments go unchanged, in the same order,
 * to HttpMethods.getShopList with a ProgressSubscriber bound to the view's Context. Replies come
 * back through the listener to mView.
 */
package com.peltetix.hualo.presenter.home;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.home.ShopAll;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.home.ShopAllContract;

import java.util.List;

public class ShopAllPersenter
        extends RxPresenter<ShopAllContract.View>
        implements ShopAllContract.ShopAllPresenter<ShopAllContract.View>{


    @Override
    public void getShopList(String categoryId, String adCode, String keywords,
                            String childCategoryIds, String pageNum,String pageSize) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult<List<ShopAll>>>() {

            @Override
            public void onNext(HttpResult<List<ShopAll>> result) {
                if (result.getCode()==0){
                    // As with the category list, the shops come from getResult(). Code 90006 goes
                    // to goLogin instead, and any other code gives the view only the server
                    // message.
                    mView.getShopListSuccess(result.getResult());
                }else if (result.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.getShopListFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.getShopListFail(e);
            }
        };
        // Paging values stay strings here, and no parsing or range check happens before the
        // request.
        HttpMethods.getInstance((Context) mView).getShopList(new ProgressSubscriber(data, (Context) mView, true),
                categoryId,adCode,keywords,childCategoryIds,pageNum,pageSize);
    }
}
