/*
 * Links a meeting chat screen to its presenter, which has nine requests and nine matching success
 * callbacks. The requests cover detail, top messages, subjects, going online, message back, start,
 * close, gag and subject change. Each takes an id String first, and only the detail, top-message
 * and subject successes carry data, while every failure shares onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.MeetDetailBean;
import com.dormevik.happyselling.bussiness.model.MeetingChat;
import com.dormevik.happyselling.bussiness.model.TopMessage;

import java.util.List;

public class ChatMeetingContract {

    public interface View extends BaseView<Presenter> {

        void onError(String error);

        void requestMeetingSuccess(MeetingChat meeting);

        void requestTopListSuccess(List<TopMessage> topMessages);

        void requestMeetingOnlineSuccess();

        /**
         * Subjects arrive as items of the nested MeetDetailBean.QuestionBean type.
         */
        void requestMeetingSubjectSuccess(List<MeetDetailBean.QuestionBean> list);

        void requestMsgBackSuccess();

        void startMeetingSuccess();

        void closeMeetingSuccess();



        void gagSuccess();
        void changeSubjectSuccess();

    }

    public interface Presenter extends BasePresenter {

        void requestMeetingDetail(String id);

        void requestTopMessageList(String id);

        /**
         * Unlike the other requests, going online also passes a name and an imGroupOid alongside
         * the id.
         */
        void requestMeetingOnline(String id, String name, String imGroupOid);

        void requestMeetingSubject(String id);

        void requestMsgBack(String id);

        void startMeeting(String id);

        void closeMeeting(String id);

        /**
         * gagSuccess carries no payload.
         */
        void gag(String id,String gag);
        void changeSubject(String id,String question);

    }

}
