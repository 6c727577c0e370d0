/*
 * Loads the user-centre record and passes it to the attached view. The listener maps the reply
 * code to one callback, and the request goes to getUser in a ProgressSubscriber. mView is cast to
 * a support Fragment whose getContext() provides the Context, so the view must be a Fragment.
 */
package com.peltetix.hualo.presenter.mine;

import android.support.v4.app.Fragment;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.User;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.MineContract;

public class MinePersenter extends RxPresenter<MineContract.MineView> implements MineContract.MinePresenter<MineContract.MineView> {
    @Override
    public void userCenter() {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult<User>>() {
            @Override
            public void onNext(HttpResult<User> httpResult) {
                // Code 0 passes the User from getData(); 90006 calls goLogin; other codes and
                // onError strings reach userCenterFail.
                if (httpResult.getCode() == 0) {
                    mView.userCenterSuccess(httpResult.getData());
                } else if (httpResult.getCode() == 90006){
                    mView.goLogin();
                }else {
                    mView.userCenterFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.userCenterFail(e);
            }
        };
        HttpMethods.getInstance(((Fragment) mView).getContext()).getUser(new ProgressSubscriber<>(listener, ((Fragment) mView).getContext(), true));
    }
}
