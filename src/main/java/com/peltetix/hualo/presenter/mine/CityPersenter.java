/*
 * Fetches the city list, which arrives as a map from string keys to lists of NewCityBean, and
 * hands it to the attached view. One listener maps the reply code to a view callback and is
 * passed, wrapped in a ProgressSubscriber, to HttpMethods. mView must be a Context for that cast.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.mine.NewCityBean;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.CityContract;

import java.util.List;
import java.util.Map;

public class CityPersenter extends RxPresenter<CityContract.View> implements CityContract.Presenter<CityContract.View> {
    @Override
    public void getCityList() {
        ISubscriberOnNextListener listener = new ISubscriberOnNextListener<HttpResult<Map<String, List<NewCityBean>>>>() {

            @Override
            public void onNext(HttpResult<Map<String, List<NewCityBean>>> httpResult) {
                if (httpResult.getCode() == 0) {
                    mView.loadSuccessful(httpResult.getData());
                } else if (httpResult.getCode()==90006){
                    mView.goLogin();
                }else {
                    // Failures carry no message: both a rejected reply and an onError string end
                    // in loadFaild, which takes no argument.
                    mView.loadFaild();
                }

            }

            @Override
            public void onError(String e) {
                mView.loadFaild();
            }
        };
        HttpMethods.getInstance((Context) mView).getCityList(new ProgressSubscriber<>(listener, (Context) mView, true));

    }
}
