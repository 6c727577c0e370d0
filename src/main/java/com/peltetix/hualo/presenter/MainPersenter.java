/*
 * Registers this device with the server through two requests, and sends their results to the
 * attached MainContract view. postBindDeviceToken sends the push device token, the device type and
 * the device name. postCreateEquipmentCode asks for an equipment code. Both follow the same pattern:
 * response code 0 passes the BindDeviceToken data to the matching Success callback, and any other
 * code or an error passes a message to the Fail callback.
 */
package com.peltetix.hualo.presenter;

import android.content.Context;

import com.example.imovielibrary.bean.BindDeviceToken;
import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.MainContract;

public class MainPersenter extends RxPresenter<MainContract.View> implements MainContract.Presenter<MainContract.View> {
    @Override
    public void postBindDeviceToken(String deviceToken, String deviceType, String deviceName) {
        ISubscriberOnNextListener<HttpResult<BindDeviceToken>> subscriberOnNextListener = new ISubscriberOnNextListener<HttpResult<BindDeviceToken>>() {
            @Override
            public void onNext(HttpResult<BindDeviceToken> t) {
                // Only code 0 counts as success; otherwise the server's message is forwarded
                // unchanged.
                if (t.getCode() == 0) {
                    mView.postBindDeviceTokenSuccess(t.getData());
                } else {
                    mView.postBindDeviceTokenFail(t.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                mView.postBindDeviceTokenFail(errorMsg);
            }
        };

        // mView is cast to Context for both HttpMethods and ProgressSubscriber, so the view must
        // be a Context.
        HttpMethods.getInstance((Context) mView).postBindDeviceToken(new ProgressSubscriber<>(subscriberOnNextListener, (Context) mView, true), deviceToken, deviceType, deviceName);
    }

    @Override
    public void postCreateEquipmentCode() {
        // BindDeviceToken is reused as the response type of the equipment-code request.
        ISubscriberOnNextListener<HttpResult<BindDeviceToken>> subscriberOnNextListener = new ISubscriberOnNextListener<HttpResult<BindDeviceToken>>() {
            @Override
            public void onNext(HttpResult<BindDeviceToken> t) {
                if (t.getCode() == 0) {
                    mView.postCreateEquipmentCodeSuccess(t.getData());
                } else {
                    mView.postCreateEquipmentCodeFail(t.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                mView.postCreateEquipmentCodeFail(errorMsg);
            }
        };

        HttpMethods.getInstance((Context) mView).postCreateEquipmentCode(new ProgressSubscriber<>(subscriberOnNextListener, (Context) mView, true));
    }
}
