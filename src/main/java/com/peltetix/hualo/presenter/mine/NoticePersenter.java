/*
 * Loads the notice list and passes it to the attached view. The listener maps the reply code to
 * one callback, and the request goes to getNoticeList in a ProgressSubscriber. The view must be a
 * support Fragment, because mView is cast to one and its getContext() supplies the Context.
 */
package com.peltetix.hualo.presenter.mine;

import android.support.v4.app.Fragment;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.Notice;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.NoticeContract;

import java.util.List;

public class NoticePersenter extends RxPresenter<NoticeContract.NoticeView> implements NoticeContract.NoticePersenter<NoticeContract.NoticeView> {
    @Override
    public void noticeList() {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult<List<Notice>>>() {
            @Override
            public void onNext(HttpResult<List<Notice>> httpResult) {
                // Code 0 passes getResult() on; 90006 calls goLogin; other codes and onError
                // strings go to noticeListFail with the message.
                if (httpResult.getCode() == 0) {
                    mView.noticeListSuccess(httpResult.getResult());
                } else if (httpResult.getCode() == 90006){
                    mView.goLogin();
                } else {
                    mView.noticeListFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.noticeListFail(e);
            }
        };
        HttpMethods.getInstance(((Fragment) mView).getContext()).getNoticeList(new ProgressSubscriber<>(listener, ((Fragment) mView).getContext(), true));
    }
}
