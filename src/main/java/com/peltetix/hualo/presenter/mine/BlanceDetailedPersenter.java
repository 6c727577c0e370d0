/*
 * Fetches one page of the wallet log and reports it to the view. page, pageSize and type are
 * passed as strings to getUserWalletLogList. Code 0 hands the list from getResult to the view, and
 * 90006 calls goLogin. Any other code, or a transport error, goes to userWalletLogListFail.
 */
package com.peltetix.hualo.presenter.mine;

import android.support.v4.app.Fragment;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.Blance;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.BlanceDetailedContract;

import java.util.List;

public class BlanceDetailedPersenter extends RxPresenter<BlanceDetailedContract.View> implements BlanceDetailedContract.BlancePresenter<BlanceDetailedContract.View> {

    @Override
    public void getUserWalletLogList(String page, String pageSize, String type) {
        ISubscriberOnNextListener<HttpResult<List<Blance>>> nextListener = new ISubscriberOnNextListener<HttpResult<List<Blance>>>() {
            @Override
            public void onNext(HttpResult<List<Blance>> response) {
                if (response.getCode()==0){
                    mView.userWalletLogListSuccess(response.getResult());
                }else if (response.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.userWalletLogListFail(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                mView.userWalletLogListFail(error);
            }
        };
        // Unlike the Context casts in the other presenters, this view must be a Fragment. Its
        // getContext() supplies both the HttpMethods instance and the ProgressSubscriber, and a
        // view of any other type fails the cast.
        HttpMethods.getInstance(((Fragment)mView).getContext()).getUserWalletLogList(new ProgressSubscriber<>(nextListener, ((Fragment)mView).getContext(), true) , page,pageSize,type);
    }
}
