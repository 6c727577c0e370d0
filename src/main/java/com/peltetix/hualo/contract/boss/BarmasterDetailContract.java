/*
 * Lets a presenter load one member's profile by page number and page size, and hand the view either the
 * BarmasterDetail or a failure message. The view can also be sent to login instead.
 */
package com.peltetix.hualo.contract.boss;

import com.example.imovielibrary.bean.boss.BarmasterDetail;
import com.peltetix.hualo.base.BaseContract;

public interface BarmasterDetailContract {

    interface View extends BaseContract.BaseView {
        /**
         * 会员资料获取成功
         * @param barmasterDetail 会员资料信息
         */
        void getBarmasterDetailSuccessful(BarmasterDetail barmasterDetail);

        /**
         * 会员资料获取失败
         * @param fail 会员资料获取失败
         */
        void getBarmasterDetailFail(String fail);

        void goLogin();
    }

    /**
     * T is the type accepted by attachView and is not bound to this contract's View, so
     * implementers pick it.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * 会员资料
         * @param pageNum 页码
         * @param pageSize 每页条数
         */
        void getBarmasterDetail(String pageNum,String pageSize);
    }
}
