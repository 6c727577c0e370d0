/*
 * Supports a shop checkout with two requests. billCoinCoupon asks the server for a ShopCheck from
 * a shop, a total and a coin amount. postBillAdd submits a bill with the chosen amounts, coupon
 * and payment type, and returns a BillAdd. Both run through HttpMethods with a ProgressSubscriber
 * bound to the view, which must be an Android Context, and results reach mView through onNext or
 * onError.
 */
package com.peltetix.hualo.presenter.home;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.home.BillAdd;
import com.example.imovielibrary.bean.home.ShopCheck;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.home.ShopCheckContract;

public class ShopCheckPersenter
        extends RxPresenter<ShopCheckContract.View>
        implements ShopCheckContract.Presenter<ShopCheckContract.View>{


    /**
     * Code 0 hands the ShopCheck to the view and 90006 sends the user to login. Any other code, or
     * a transport error, passes a message to billCoinCouponFail.
     */
    @Override
    public void billCoinCoupon(String shopId,String totalAmount,String hualoCoinPayAmount) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult<ShopCheck>>() {

            @Override
            public void onNext(HttpResult<ShopCheck> result) {
                if (result.getCode()==0){
                    mView.billCoinCouponSuccessful(result.getData());
                }else if (result.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.billCoinCouponFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.billCoinCouponFail(e);
            }
        };
        // The request goes through getBillCoinCoupon, whose name differs from this method's, with
        // the three arguments in the same order.
        HttpMethods.getInstance((Context) mView).getBillCoinCoupon(new ProgressSubscriber(data, (Context) mView, true),shopId,totalAmount,hualoCoinPayAmount);
    }

    /**
     * All six arguments go to postBillAdd in the order shown. Any nonzero code, 90006 included,
     * reaches postBillAddFail with the server message, and code 0 passes the BillAdd to the view.
     */
    @Override
    public void postBillAdd(String shopId, String totalAmount, String payAmount, String couponId, String hualoCoinPayAmount,String payType) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult<BillAdd>>() {

            @Override
            public void onNext(HttpResult<BillAdd> result) {
                if (result.getCode()==0){
                    mView.postBillAddSuccessful(result.getData());
                }else {
                    mView.postBillAddFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.postBillAddFail(e);
            }
        };
        HttpMethods.getInstance((Context) mView).postBillAdd(new ProgressSubscriber(data, (Context) mView, true),shopId,totalAmount,payAmount,couponId,hualoCoinPayAmount,payType);
    }

}
