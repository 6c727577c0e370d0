/*
 * Loads and updates the signed-in user's profile and turns each HttpResult into a call on the
 * view. Each method builds its own anonymous listener, wraps it in a ProgressSubscriber with the
 * view cast to Context, and passes that subscriber to the matching HttpMethods call. When the
 * reply arrives, the listener reads its code: 0 means success, and any other code is a failure
 * carrying the server message. For the profile fetch only, code 90006 calls goLogin instead of the
 * fail callback.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.UserInfo;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.PersonInfoContract;

public class PersonInfoPersenter extends RxPresenter<PersonInfoContract.PersonInfoView>
        implements PersonInfoContract.PersonInfoPresenter<PersonInfoContract.PersonInfoView>{
    @Override
    public void getUserInfo() {
        // The listener runs when the request finishes, and it reads mView at that moment rather
        // than when it is created.
        ISubscriberOnNextListener<HttpResult<UserInfo>> getUserInfoOnNextListener = new ISubscriberOnNextListener<HttpResult<UserInfo>>() {
            @Override
            public void onNext(HttpResult<UserInfo> userinfoResult) {
                if (userinfoResult.getCode()==0){
                    mView.userInfoSuccess(userinfoResult.getData());
                }else if(userinfoResult.getCode()==90006){
                    mView.goLogin();
                } else {
                        mView.userInfoFail(userinfoResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.userInfoFail(message);
            }
        };
        // Both casts require the view to be a Context, such as an Activity. Any other view type
        // throws ClassCastException here, before a request is sent.
        HttpMethods.getInstance((Context) mView).getUserInfo(new ProgressSubscriber<>(
                getUserInfoOnNextListener, (Context) mView, true));
    }

    @Override
    public void updateUserInfo(String headimgurl, String nickname, String sex, String birthday, String homeCity) {
        ISubscriberOnNextListener<HttpResult> updateUserInfoOnNextListener = new ISubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult userinfoResult) {
                // Unlike getUserInfo, this has no 90006 branch, so that code ends in
                // userUpdateUserInfoFail with the server message.
                if (userinfoResult.getCode()==0){
                    mView.userUpdateUserInfoSuccess();
                } else {
                        mView.userUpdateUserInfoFail(userinfoResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                // A transport error during an update is reported through userUpdateUserInfoFail,
                // like a non-zero result code.
                mView.userUpdateUserInfoFail(message);
            }
        };
        // The five profile fields are passed on unchanged, after the subscriber, in the order
        // postUserUpdateUserInfo takes them.
        HttpMethods.getInstance((Context) mView).postUserUpdateUserInfo(new ProgressSubscriber<>(
                updateUserInfoOnNextListener, (Context) mView, true),headimgurl,nickname,
                sex,birthday,homeCity);
    }
}
