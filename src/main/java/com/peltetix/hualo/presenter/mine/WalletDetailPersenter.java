/*
 * Loads the wallet detail and passes it to the wallet view. getWalletDetail wraps a listener in a
 * ProgressSubscriber and calls HttpMethods.getWalletDetail. Code 0 delivers the WalletDetail data,
 * and 90006 calls goLogin. Other codes and transport errors reach getWalletDetailFail.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.WalletDetail;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.WalletDetailContract;

public class WalletDetailPersenter extends RxPresenter<WalletDetailContract.View>
        implements WalletDetailContract.WalletDetailPersenter<WalletDetailContract.View> {
    @Override
    public void getWalletDetail() {
        // The listener reads mView when the reply arrives, not when the request is made.
        ISubscriberOnNextListener<HttpResult<WalletDetail>> getWalletDetailOnNextListener = new ISubscriberOnNextListener<HttpResult<WalletDetail>>() {
            @Override
            public void onNext(HttpResult<WalletDetail> walletDetailResult) {
                if (walletDetailResult.getCode()==0){
                    mView.getWalletDetailSuccess(walletDetailResult.getData());
                }else if(walletDetailResult.getCode()==90006){
                    mView.goLogin();
                } else {
                    mView.getWalletDetailFail(walletDetailResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.getWalletDetailFail(message);
            }
        };
        // The view must be a Context. Otherwise the cast throws ClassCastException and no request
        // is sent.
        HttpMethods.getInstance((Context) mView).getWalletDetail(new ProgressSubscriber<>(getWalletDetailOnNextListener,
                (Context) mView, true));
    }
}
