package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ChatVideoData;
import com.dormevik.happyselling.bussiness.model.MeetDetailBean;
import com.dormevik.happyselling.bussiness.model.MeetingChat;
import com.dormevik.happyselling.bussiness.model.StartLive;

import java.util.List;

/**
 * Live meeting contract covering detail, subject, save and remove, heartbeat, push URL, stream
 * mixing and meeting start or close.
 */
public class LiveContract {
    public interface Presenter extends BasePresenter {
        void requestMeetingDetail(String meetingId);

        void requestMeetingSubject(String meetingId);

        void requestLiveSave(String yxCode,
                             String pic,
                             String presenter,
                             String presentTitle,
                             String remark);

        /**
         * isHangup is a string, not a boolean.
         */
        void requestLiveRemove(String yxCode,String isHangup,String mobile);

        void requestRemovefm(String rdUuid,String mType,String mobile);

        /**
         * The heartbeat takes five strings in a fixed order, so a swapped argument compiles
         * without error.
         */
        void reuqestHeartBeat(String meetingId,
                              String nwSdkRoomId,
                              String appUserName,
                              String mobile,
                              String clientType);


        void requestChatPushUrl(String mobile,String id);

        void changeSubject(String isMicOpen,String mobile);

        void closeMeeting(String mobile);

        void requestHunLiu(String mobile);

        void startMeeting(String yxCode);

        void requestOverLianmai(String compereOverPhoneMic,String mobile);

        /**
         * Resolution and member counts are passed as strings too, so the caller formats them.
         */
        void requestMixStream(String resolution,String id,String members,String totalMember);
    }

    /**
     * Most actions report on their own success callback, while every failure goes to the single
     * onError.
     */
    public interface View extends BaseView<LiveContract.Presenter> {
        void requestMeetingSuccess(MeetingChat data);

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
