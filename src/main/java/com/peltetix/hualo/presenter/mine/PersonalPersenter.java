/*
 * Uploads one file of a given type and reports the outcome to the personal view. The listener maps
 * code 0 to uploadPhotoSuccess with the returned string data and code 90006 to goLogin. Any other
 * code, or a transport error, goes to uploadPhotoFail.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.PersonalContract;

import java.io.File;

public class PersonalPersenter extends RxPresenter<PersonalContract.PersonalView>
        implements PersonalContract.PersonalPresenter<PersonalContract.PersonalView> {

    @Override
    public void upload(String fileType, File file) {
        ISubscriberOnNextListener<HttpResult<String>> uploadPhotoOnNextListener = new ISubscriberOnNextListener<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String > uploadResult) {
                if (uploadResult.getCode()==0){
                    // The String payload of a successful HttpResult is handed on as it is; its
                    // content comes from the server.
                    mView.uploadPhotoSuccess(uploadResult.getData());
                }else if(uploadResult.getCode()==90006){
                    mView.goLogin();
                } else {
                    mView.uploadPhotoFail(uploadResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.uploadPhotoFail(message);
            }
        };
        // The view must be a Context for both casts. fileType and file follow the subscriber in
        // the order postUpload expects.
        HttpMethods.getInstance((Context) mView).postUpload(new ProgressSubscriber<>(uploadPhotoOnNextListener,
                (Context) mView, true),fileType,file);
    }
}
