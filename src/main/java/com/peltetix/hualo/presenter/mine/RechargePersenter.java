/*
 * Loads the recharge list and hands it to the recharge view. getRechargeList wraps a listener in a
 * ProgressSubscriber and calls HttpMethods.getRechargeList. On the reply, code 0 delivers the
 * Recharge data and 90006 calls goLogin. Anything else, including a transport error, reaches
 * getRechargeListFail.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.Recharge;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.RechargeContract;

public class RechargePersenter extends RxPresenter<RechargeContract.View>
        implements RechargeContract.Presenter<RechargeContract.View> {
    @Override
    public void getRechargeList() {
        ISubscriberOnNextListener<HttpResult<Recharge>> getRechargeListOnNextListener = new ISubscriberOnNextListener<HttpResult<Recharge>>() {
            @Override
            public void onNext(HttpResult<Recharge> rechargeResult) {
                if (rechargeResult.getCode()==0){
                    // Only the code-0 path reads getData; both failure paths pass getMessage or
                    // the error text instead.
                    mView.getRechargeListSuccessful(rechargeResult.getData());
                }else if(rechargeResult.getCode()==90006){
                    mView.goLogin();
                } else {
                    mView.getRechargeListFail(rechargeResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.getRechargeListFail(message);
            }
        };
        // The view cast to Context goes both to HttpMethods.getInstance and to the
        // ProgressSubscriber, so it must be a Context.
        HttpMethods.getInstance((Context) mView).getRechargeList(new ProgressSubscriber<>(getRechargeListOnNextListener,
                (Context) mView, true));
    }

}
