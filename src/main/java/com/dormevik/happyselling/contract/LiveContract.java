/*
 * Backs a live meeting screen: loading its detail and subjects, saving and removing live entries
 * for a uid, heartbeats, push URLs, subject changes, starting and closing, and the stream calls
 * named HunLiu, Lianmai and MixStream. Most calls are keyed by a meeting oid string, and the view
 * receives one callback per success plus a shared onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ChatVideoData;
import com.dormevik.happyselling.bussiness.model.MeetDetailBean;
import com.dormevik.happyselling.bussiness.model.MeetingChat;
import com.dormevik.happyselling.bussiness.model.StartLive;

import java.util.List;

public class LiveContract {
    public interface Presenter extends BasePresenter {
        void requestMeetingDetail(String meetingId);

        void requestMeetingSubject(String meetingId);

        /**
         * Save sends the uid's name and headImg with a status and oid, all as strings.
         */
        void requestLiveSave(String uid,
                             String name,
                             String headImg,
                             String status,
                             String oid);

        /**
         * status is a string, not a boolean.
         */
        void requestLiveRemove(String uid,String status,String oid);

        void requestRemovefm(String oid,String order,String uid);

        /**
         * The heartbeat carries chatCode and name besides oid, status and uid.
         */
        void reuqestHeartBeat(String oid,
                              String status,
                              String chatCode,
                              String uid,
                              String name);


        void requestChatPushUrl(String oid,String order);

        void changeSubject(String oid,String questionOid);

        void closeMeeting(String oid);

        void requestHunLiu(String oid);

        void startMeeting(String oid);

        void requestOverLianmai(String oid,String uid);

        /**
         * Mixing takes an extra FOid after the oid, order and uid.
         */
        void requestMixStream(String oid,String order,String uid,String FOid);
    }

    public interface View extends BaseView<LiveContract.Presenter> {
        void requestMeetingSuccess(MeetingChat data);

        /**
         * Subjects arrive as the nested MeetDetailBean.QuestionBean list.
         */
        void requestMeetingSubjectSuccess(List<MeetDetailBean.QuestionBean> data);

        void onLiveSaveSucess();

        void onLiveRemoveSuccess();

        void onRemoveFmSuccess();

        void onChatPushUrl(ChatVideoData data);

        void closeMeetingSuccess();

        void changeSubjectSuccess();

        void onError(String error);

        void onGetHunLiuSuccess(String msg);

        void onOverLianmaiSuccess();

        void onMixStreamSuccess();

        void startMeetingSuccess(StartLive data);
    }
}
