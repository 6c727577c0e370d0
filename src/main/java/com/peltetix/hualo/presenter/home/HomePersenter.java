/*
 * Loads home screen data and resolves scan parameters for a view that is a support-library
 * Fragment. Both methods build a listener, wrap it in a ProgressSubscriber bound to the fragment's
 * Context, and start the call through the HttpMethods instance. Replies return to mView through
 * onNext or onError. Code 0 hands the payload to the view. getHome sends code 90006 to login,
 * while getScan treats it as an ordinary failure.
 */
package com.peltetix.hualo.presenter.home;

import android.support.v4.app.Fragment;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.home.Home;
import com.example.imovielibrary.bean.home.Scan;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.home.HomeContract;

public class HomePersenter
        extends RxPresenter<HomeContract.View>
        implements HomeContract.HomePersenter<HomeContract.View>{


    @Override
    public void getHome(String adCode) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult<Home>>() {

            @Override
            public void onNext(HttpResult<Home> result) {
                if (result.getCode()==0){
                    mView.homeSuccess(result.getData());
                }else if (result.getCode()==90006){
                    mView.goLogin();
                }else {
                    mView.homeFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.homeFail(e);
            }
        };
        // mView is cast to Fragment rather than Context, so the view must be a Fragment.
        // Fragment.getContext() returns null when the fragment is not attached, so this call needs
        // an attached fragment.
        HttpMethods.getInstance(((Fragment) mView).getContext()).getHome(new ProgressSubscriber(data, ((Fragment) mView).getContext(), true),adCode);
    }

    /**
     * Only code 0 counts as success here. Every other code, 90006 included, passes just the server
     * message to getScanFail, never the code.
     */
    @Override
    public void getScan(String skipType,String shopId,String shopCode) {
        ISubscriberOnNextListener data = new ISubscriberOnNextListener<HttpResult<Scan>>() {

            @Override
            public void onNext(HttpResult<Scan> result) {
                if (result.getCode()==0){
                    mView.getScanSuccess(result.getData());
                }else {
                    mView.getScanFail(result.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                mView.getScanFail(e);
            }
        };
        HttpMethods.getInstance(((Fragment) mView).getContext()).getScanUrl(new ProgressSubscriber(data, ((Fragment) mView).getContext(), true),skipType,shopId,shopCode);
    }
}
