/*
 * Fetches a list of shop categories by type and parent category id for a view that must be an
 * Android Context, and passes the outcome to that view. The request runs through HttpMethods with
 * a ProgressSubscriber bound to the same Context. Code 0 delivers the list and code 90006 triggers
 * login. Other codes or transport errors deliver a message to the failure callback.
 */
package com.peltetix.hualo.presenter.home;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.home.ShopCategoryList;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.home.ScreenContract;

import java.util.List;

public class ScreenPersenter
        extends RxPresenter<ScreenContract.View>
        implements ScreenContract.ScreenPresenter<ScreenContract.View>{


    @Override
    public void getShopCategoryList(String type,String parentCategoryId) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult<List<ShopCategoryList>>>() {

            @Override
            public void onNext(HttpResult<List<ShopCategoryList>> result) {
                if (result.getCode()==0){
                    // The list is read with getResult(), not getData() as the single-object
                    // presenters do, so it comes from a different accessor of the reply.
                    mView.getShopCategoryListSuccess(result.getResult());
                }else if (result.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.getShopCategoryListFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.getShopCategoryListFail(e);
            }
        };
        HttpMethods.getInstance((Context) mView).getShopCategoryList(new ProgressSubscriber(data, (Context) mView, true),type,parentCategoryId);
    }
}
