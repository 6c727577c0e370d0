/*
 * Pairs a view and presenter for three independent requests: missions, a daily mark, and a mission
 * award by id. Each request has its own success and failure callbacks, and all share goLogin.
 */
package com.peltetix.hualo.contract.mine;

import com.example.imovielibrary.bean.boss.ReceiveMission;
import com.example.imovielibrary.bean.mine.Missions;
import com.peltetix.hualo.base.BaseContract;

public interface SingInContract {

    public interface SingInView extends BaseContract.BaseView{

        void userMissionsSuccess(Missions  missions);

        void userMissionsFail(String  error);

        /**
         * Daily mark success carries a bare int rather than an object, unlike the other two
         * successes.
         */
        void userDailyMarkSuccess(int  marks);

        void userDailyMarkFail(String  error);

        void postReceiveMissionAwardSuccessful(ReceiveMission mission);
        void postReceiveMissionAwardFail(String error);

        void  goLogin();

    }

    public interface SingInPresenter<T> extends BaseContract.BasePresenter<T>{

        void postReceiveMissionAward(String  missionId);

        void  userMissions();

        void  userDailyMark();
    }

}
