/*
 * Pairs a view and presenter for a paged Message list plus a separate postUserMessage call with no
 * arguments. Each request has its own callbacks, and goLogin is shared.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.Message;
import com.peltetix.hualo.base.BaseContract;

import java.util.List;

public interface MessageContract {
    public interface MessageView extends BaseContract.BaseView {

        void messageListSuccess(List<Message>  messages);

        void messageListFail(String error);
        void postUserMessageSuccessful();

        /**
         * The failure name postUserMessagetFail is spelled as declared, and implementers must
         * match it exactly.
         */
        void postUserMessagetFail(String msg);

        void  goLogin();
    }

    public interface MessagePersenter<T> extends BaseContract.BasePresenter<T>{
        void messageList(String pageNo,String pageSize);
        void postUserMessage();
    }

}
