/*
 * Fetches user-center data for the setting-message view. A new listener is built on each call and
 * sent through HttpMethods.getUser inside a ProgressSubscriber. Code 0 passes the User data to
 * userCenterSuccess, and 90006 calls goLogin. Other codes and transport errors go to
 * userCenterFail.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.User;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.SettingMessageContract;

public class SettingMessagePersenter extends RxPresenter<SettingMessageContract.SettingMessageView>
        implements SettingMessageContract.SettingMessagePresenter<SettingMessageContract.SettingMessageView>{
    @Override
    public void userCenter() {
        // A new listener and subscriber are made on each call, so calls share nothing except the
        // view.
        ISubscriberOnNextListener<HttpResult<User>> userOnNextListener = new ISubscriberOnNextListener<HttpResult<User>>() {
            @Override
            public void onNext(HttpResult<User> userResult) {
                if (userResult.getCode()==0){
                    mView.userCenterSuccess(userResult.getData());
                 }else if(userResult.getCode()==90006){
                     mView.goLogin();
                }else {
                    mView.userCenterFail(userResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.userCenterFail(message);
            }
        };
        // The view is cast to Context twice, so this presenter works only with a view that is also
        // a Context.
        HttpMethods.getInstance((Context) mView).getUser(new ProgressSubscriber<>(userOnNextListener, (Context) mView, true));
    }
}
