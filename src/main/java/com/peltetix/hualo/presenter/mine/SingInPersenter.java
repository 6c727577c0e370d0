/*
 * Drives the sign-in screen with three separate requests: loading the mission list, posting the
 * daily mark, and claiming a mission award. Each method builds its own listener and
 * ProgressSubscriber around the view cast to Context. The methods share nothing except the view,
 * and they can be called in any order. Only userMissions sends code 90006 to goLogin; the daily
 * mark and the award claim send every non-zero code, 90006 included, to their fail callbacks.
 */
package com.peltetix.hualo.presenter.mine;

import android.content.Context;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.boss.ReceiveMission;
import com.example.imovielibrary.bean.mine.Missions;
import com.example.imovielibrary.http.HttpMethods;
import com.example.imovielibrary.http.ISubscriberOnNextListener;
import com.example.imovielibrary.http.ProgressSubscriber;
import com.peltetix.hualo.base.RxPresenter;
import com.peltetix.hualo.contract.mine.SingInContract;

public class SingInPersenter extends RxPresenter<SingInContract.SingInView>
        implements SingInContract.SingInPresenter<SingInContract.SingInView> {
    @Override
    public void userMissions() {
        ISubscriberOnNextListener<HttpResult<Missions>> userMissionsOnNextListener = new ISubscriberOnNextListener<HttpResult<Missions>>() {
            @Override
            public void onNext(HttpResult<Missions> missionsHttpResult) {
                if (missionsHttpResult.getCode()==0){
                    mView.userMissionsSuccess(missionsHttpResult.getData());
                }else if(missionsHttpResult.getCode()==90006){
                    mView.goLogin();
                } else {
                        mView.userMissionsFail(missionsHttpResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.userMissionsFail(message);
            }
        };
        // getUserMissionsFail is the HttpMethods call that loads the missions, and its reply goes
        // to the listener above.
        HttpMethods.getInstance((Context) mView).getUserMissionsFail(new ProgressSubscriber<>(
                userMissionsOnNextListener, (Context) mView, true));
    }

    @Override
    public void userDailyMark() {
        // The Integer data is only forwarded; its meaning is left to the view.
        ISubscriberOnNextListener<HttpResult<Integer>> userDailyMarkOnNextListener = new ISubscriberOnNextListener<HttpResult<Integer>>() {
            @Override
            public void onNext(HttpResult<Integer> dailyMarkResult) {
                if (dailyMarkResult.getCode()==0){
                    mView.userDailyMarkSuccess(dailyMarkResult.getData());
                } else {
                        // For example, a 90006 reply lands here with its server message instead of
                        // triggering goLogin.
                        mView.userDailyMarkFail(dailyMarkResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.userDailyMarkFail(message);
            }
        };
        HttpMethods.getInstance((Context) mView).postUserDailyMark(new ProgressSubscriber<>(
                userDailyMarkOnNextListener, (Context) mView, true));
    }

    @Override
    public void postReceiveMissionAward(String missionId) {
        // On success, the ReceiveMission reply object is handed as is to
        // postReceiveMissionAwardSuccessful.
        ISubscriberOnNextListener<HttpResult<ReceiveMission>> postReceiveMissionAwardOnNextListener = new ISubscriberOnNextListener<HttpResult<ReceiveMission>>() {
            @Override
            public void onNext(HttpResult<ReceiveMission> awardResult) {
                if (awardResult.getCode()==0){
                    mView.postReceiveMissionAwardSuccessful(awardResult.getData());
                } else {
                        // As with the daily mark, every non-zero code, 90006 included, reaches
                        // this fail callback.
                        mView.postReceiveMissionAwardFail(awardResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.postReceiveMissionAwardFail(message);
            }
        };
        // The missionId identifies the mission whose award is claimed and is passed after the
        // subscriber.
        HttpMethods.getInstance((Context) mView).postReceiveMissionAward(new ProgressSubscriber<>(
                postReceiveMissionAwardOnNextListener, (Context) mView, true),missionId);
    }


}
