/*
 * Fetches one page of coupons for a given organType and reports the list or the failure to the
 * attached view. This presenter expects the view to be a support Fragment. It takes the Context
 * from that Fragment's getContext() both for the HttpMethods lookup and for the
 * ProgressSubscriber.
 */
package com.peltetix.hualo.presenter.mine;

import android.support.v4.app.Fragment;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.Coupon;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.CouponContract;

import java.util.List;

public class CouponPersenter extends RxPresenter<CouponContract.View> implements CouponContract.Presenter<CouponContract.View> {
    @Override
    public void getCouponList(String pageNum, String pageSize, String organType) {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult<List<Coupon>>>() {
            @Override
            public void onNext(HttpResult<List<Coupon>> httpResult) {
                // Code 0 passes getResult() on; 90006 calls goLogin; other codes forward the
                // server message to getCouponListFail, as onError strings do.
                if (httpResult.getCode() == 0) {
                    mView.getCouponSuccessful(httpResult.getResult());
                } else if (httpResult.getCode() == 90006) {
                    mView.goLogin();
                } else {
                    mView.getCouponListFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.getCouponListFail(e);
            }
        };
        HttpMethods.getInstance(((Fragment) mView).getContext()).getUserCoponList(new ProgressSubscriber<>(listener, ((Fragment) mView).getContext(), true), pageNum, pageSize, organType);
    }
}
