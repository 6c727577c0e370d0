/*
 * Wraps three separate server calls for inviting disciples: loading invite data, submitting an
 * invite code, and adding a share. Each call builds a listener that turns the reply code into a
 * success or fail callback on the view, then passes it to HttpMethods inside a ProgressSubscriber.
 * Only getInviteApprentice sends code 90006 to login. In the two post calls, any non-zero code,
 * including 90006, goes to the fail callback. Every call casts the view to a Context.
 */
package com.peltetix.hualo.presenter.boss;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.Share;
import com.example.imovielibrary.bean.boss.Bind;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.boss.BindContract;

public class BindPersenter extends RxPresenter<BindContract.View> implements BindContract.Presenter<BindContract.View> {


    @Override
    public void getInviteApprentice() {
        // The calls share no state besides mView, so they can run in any order.
        ISubscriberOnNextListener<HttpResult<Bind>> nextListener = new ISubscriberOnNextListener<HttpResult<Bind>>() {

            @Override
            public void onNext(HttpResult<Bind> data) {
                if (data.getCode() == 0) {// 获取数据成功
                    // The Bind object comes from getData(), not getResult().
                    mView.getInviteApprenticeSuccessful(data.getData());
                } else if (data.getCode() == 90006) {// 未登录
                    mView.goLogin();
                } else {// 获取数据失败
                    mView.getInviteApprenticeFail(data.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                //访问失败
                mView.getInviteApprenticeFail(message);
            }
        };
        // 注意设置上下文，用于提示等待框
        HttpMethods.getInstance((Context) mView).getInviteApprentice(new ProgressSubscriber(nextListener,(Context) mView, true));

    }

    @Override
    public void postInviteCode(String inviteCode) {
        // The raw HttpResult is used because only the code and message are read. Success sends
        // nothing to the view.
        ISubscriberOnNextListener<HttpResult> nextListener = new ISubscriberOnNextListener<HttpResult>() {

            @Override
            public void onNext(HttpResult data) {
                if (data.getCode() == 0) {// 获取数据成功
                    mView.postInvitSuccessful();
                } else {// 获取数据失败
                    // Any non-zero code reaches this branch with the server's message, 90006
                    // included, because this call has no login branch.
                    mView.postInvitFail(data.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                //访问失败
                mView.postInvitFail(message);
            }
        };
        // 注意设置上下文，用于提示等待框
        HttpMethods.getInstance((Context) mView).postInviteCode(new ProgressSubscriber(nextListener,(Context) mView, true),inviteCode);

    }

    @Override
    public void postAddPullnewShare() {
        // The request takes no arguments. The reply's data is the Share handed to the view.
        ISubscriberOnNextListener<HttpResult<Share>> nextListener = new ISubscriberOnNextListener<HttpResult<Share>>() {

            @Override
            public void onNext(HttpResult<Share> data) {
                if (data.getCode() == 0) {// 获取数据成功
                    mView.postAddPullnewShareSuccessful(data.getData());
                } else {// 获取数据失败
                    // As in postInviteCode, code 90006 is reported here as a plain failure.
                    mView.postAddPullnewShareFail(data.getMessage());
                }
            }

            // A request error reports its message through the same fail callback as a non-zero
            // code.
            @Override
            public void onError(String message) {
                //访问失败
                mView.postAddPullnewShareFail(message);
            }
        };
        // 注意设置上下文，用于提示等待框
        HttpMethods.getInstance((Context) mView).postAddPullnewShare(new ProgressSubscriber(nextListener,(Context) mView, true));

    }
}
