/*
 * Pairs a view and presenter that post a share id, and success hands back a ShareSuccess. The
 * presenter method begins postPullnew, while the view callbacks begin postpullnew, so the two
 * differ in case.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.ShareSuccess;
import com.peltetix.hualo.base.BaseContract;

public interface ShareSuccessContract {

    public interface ShareSuccessContractView extends BaseContract.BaseView {

        void postpullnewShareSuccessSuccess(ShareSuccess  shareSuccess);
        void postpullnewShareSuccessFail(String  error);
        void  goLogin();

    }

    public interface ShareSuccessContractPresenter<T> extends BaseContract.BasePresenter<T>{

        void postPullnewShareSuccess(String  shareId);

    }

}
