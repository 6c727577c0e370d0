/*
 * Pairs a view and presenter for uploading a File with a fileType string. Both outcomes carry a
 * string, and goLogin is a third callback.
 */
package com.peltetix.hualo.contract.mine;

import com.peltetix.hualo.base.BaseContract;

import java.io.File;

public interface PersonalContract {

    public interface PersonalView extends BaseContract.BaseView{

        void uploadPhotoSuccess(String  photo);
        void uploadPhotoFail(String  error);
        void  goLogin();

    }

    public interface PersonalPresenter<T> extends BaseContract.BasePresenter<T>{
        void upload(String  fileType, File  file);

    }

}
