/*
 * Serves a shop detail screen. It loads the detail for a shop and lets the user add or remove that
 * shop from a collection and receive a coupon, each as its own request. Every method builds a
 * listener, wraps it in a ProgressSubscriber tied to the view, which must be an Android Context,
 * and starts the call through the HttpMethods instance. Only getShopDetail treats code 90006 as a
 * login prompt, while the three post methods report every nonzero code as a failure message.
 * Nothing here records whether a shop is collected.
 */
package com.peltetix.hualo.presenter.home;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.home.ShopDetail;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.home.ShopDetailContract;

public class ShopDetailPersenter
        extends RxPresenter<ShopDetailContract.View>
        implements ShopDetailContract.ShopDetailPresenter<ShopDetailContract.View>{


    /**
     * Both shopId and mtShopId are passed through as given. On code 0 the reply's ShopDetail goes
     * to getShopDetailSuccess.
     */
    @Override
    public void getShopDetail(String shopId, String mtShopId) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult<ShopDetail>>() {

            @Override
            public void onNext(HttpResult<ShopDetail> result) {
                if (result.getCode()==0){
                    mView.getShopDetailSuccess(result.getData());
                }else if (result.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.getShopDetailFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.getShopDetailFail(e);
            }
        };
        HttpMethods.getInstance((Context) mView).getShopDetail(new ProgressSubscriber(data, (Context) mView, true),shopId,mtShopId);
    }

    /**
     * The listener uses a raw HttpResult because no payload is read. Success only signals the view
     * and carries no data.
     */
    @Override
    public void postShopCollectAdd(String id) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult>() {

            @Override
            public void onNext(HttpResult result) {
                if (result.getCode()==0){
                    mView.postShopCollectAddSuccess();
                }else {
                    mView.postShopCollectAddFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.postShopCollectAddFail(e);
            }
        };
        HttpMethods.getInstance((Context) mView).postShopCollectAdd(new ProgressSubscriber(data, (Context) mView, true),id);
    }

    /**
     * Mirrors postShopCollectAdd with the same id argument but uses a different endpoint and
     * callbacks. Code 90006 reaches postShopCollectDelFail.
     */
    @Override
    public void postShopCollectDel(String id) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult>() {

            @Override
            public void onNext(HttpResult result) {
                if (result.getCode()==0){
                    mView.postShopCollectDelSuccess();
                }else {
                    mView.postShopCollectDelFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.postShopCollectDelFail(e);
            }
        };
        HttpMethods.getInstance((Context) mView).postShopCollectDel(new ProgressSubscriber(data, (Context) mView, true),id);
    }

    /**
     * A failed receive, whether from a nonzero code or a transport error, gives the view only a
     * message, so the two cases cannot be told apart by code.
     */
    @Override
    public void postUserCouponReceive(String id) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult>() {

            @Override
            public void onNext(HttpResult result) {
                if (result.getCode()==0){
                    mView.postUserCouponReceiveSuccess();
                }else {
                    mView.postUserCouponReceiveFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.postUserCouponReceiveFail(e);
            }
        };
        // The request goes out when HttpMethods receives the subscriber, and the cast throws first
        // if the view is not a Context.
        HttpMethods.getInstance((Context) mView).postUserCouponReceive(new ProgressSubscriber(data, (Context) mView, true),id);
    }

}
