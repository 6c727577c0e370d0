package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.Notice;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface NoticeContract {
    public interface NoticeView extends BaseContract.BaseView {

        void noticeListSuccess(List<Notice>  noticeLists);

        void noticeListFail(String error);

        void  goLogin();
    }

    public interface NoticePersenter<T> extends BaseContract.BasePresenter<T>{
        void noticeList();
    }

}
