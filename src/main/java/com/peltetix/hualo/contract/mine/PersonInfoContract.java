/*
 * Pairs a view and presenter for reading and editing profile data. getUserInfo answers with a
 * UserInfo, while updateUserInfo answers with an empty success, so the view gets no updated
 * UserInfo back from an edit.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.mine.UserInfo;
import com.peltetix.hualo.base.BaseContract;

public interface PersonInfoContract {

    public interface PersonInfoView extends BaseContract.BaseView{
        //获取个人信息
        void userInfoSuccess(UserInfo data);
        //获取个人信息失败
        void userInfoFail(String error);
        //修改个人信息成功
        void  userUpdateUserInfoSuccess();
        //修改个人信息失败
        void  userUpdateUserInfoFail(String error);
        //跳转到登录界面
        void  goLogin();

    }

    public interface PersonInfoPresenter<T> extends BaseContract.BasePresenter<T>{

        //获取个人信息
        void  getUserInfo();

        //修改个人信息
        void  updateUserInfo(String  headimgurl,String  nickname,String  sex,
                                             String  birthday,String  homeCity);

    }

}
