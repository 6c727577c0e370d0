/*
 * Lets the splash presenter fetch guide pages and give the view either the whole HttpResult
 * holding the Guide list, through goMain, or a failure message through failMain.
 */
package com.peltetix.hualo.contract;

import com.example.imovielibrary.bean.Guide;
import com.example.imovielibrary.bean.HttpResult;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface SplashContract {

    interface View extends BaseContract.BaseView {
        void goMain(HttpResult<List<Guide>> httpResult);

        void failMain(String error);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        //获取APP欢迎页
        void getApiGuides();

    }

}
