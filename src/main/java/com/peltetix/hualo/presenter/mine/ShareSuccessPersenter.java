/*
 * The listener maps the reply's code. Code 0 passes the ShareSuccess data to
 * postpullnewShareSuccessSuccess, and 90006 calls goLogin. Any other code, or a transport failure,
 * calls postpullnewShareSuccessFail with a message. The listener is wrapped in a
 * ProgressSubscriber and handed to HttpMethods together with the share id.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.ShareSuccess;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.ShareSuccessContract;

/**
 * Presenter that reports a completed pull-new share for the given share id and passes the ShareSuccess
 * result on.
 */
public class ShareSuccessPersenter extends RxPresenter<ShareSuccessContract.ShareSuccessContractView>
        implements ShareSuccessContract.ShareSuccessContractPresenter<ShareSuccessContract.ShareSuccessContractView> {
    @Override
    public void postPullnewShareSuccess(String shareId) {
        // Each call builds a fresh listener, so replies to separate calls never share state apart
        // from the view.
        ISubscriberOnNextListener<HttpResult<ShareSuccess>> shareSuccessOnNextListener = new ISubscriberOnNextListener<HttpResult<ShareSuccess>>() {
            @Override
            public void onNext(HttpResult<ShareSuccess> shareSuccessResult) {
                if (shareSuccessResult.getCode()==0){
                    mView.postpullnewShareSuccessSuccess(shareSuccessResult.getData());
                }else if(shareSuccessResult.getCode()==90006){
                    mView.goLogin();
                } else {
                    mView.postpullnewShareSuccessFail(shareSuccessResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                // onError receives a message string, so the view gets the same kind of argument as
                // it does for a non-zero code.
                mView.postpullnewShareSuccessFail(message);
            }
        };
        // The shareId goes after the subscriber; the view must be a Context for the casts here.
        HttpMethods.getInstance((Context) mView).postPullnewShareSuccess(new ProgressSubscriber<>(shareSuccessOnNextListener,
                (Context) mView, true),shareId);
    }

}
