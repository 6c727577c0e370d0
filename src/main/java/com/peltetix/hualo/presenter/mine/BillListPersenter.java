/*
 * Loads the bill list and routes the reply to one of three view callbacks. Code 0 passes the list
 * to getBillListSuccessful, and code 90006 calls goLogin instead of reporting a failure. Any other
 * code, or a transport error, goes to getBillListFail with its message. The request takes no
 * arguments and is posted through HttpMethods from the view cast to Context.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.BillList;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.BillListContract;

import java.util.List;

public class BillListPersenter extends RxPresenter<BillListContract.View> implements BillListContract.Presenter<BillListContract.View> {

    @Override
    public void getBillList() {
        ISubscriberOnNextListener<HttpResult<List<BillList>>> nextListener = new ISubscriberOnNextListener<HttpResult<List<BillList>>>() {
            @Override
            public void onNext(HttpResult<List<BillList>> response) {
                if (response.getCode()==0){
                    // The list is read with getResult, not with getData as the login presenters
                    // do.
                    mView.getBillListSuccessful(response.getResult());
                }else if (response.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.getBillListFail(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                mView.getBillListFail(error);
            }
        };
        HttpMethods.getInstance((Context) mView).getBillList(new ProgressSubscriber<>(nextListener, (Context) mView, true));
    }
}
