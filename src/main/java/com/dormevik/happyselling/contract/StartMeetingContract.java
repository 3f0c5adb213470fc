/*
 * createGroup takes a title and a Friend list; reuqestStartMeeting and requestEditMeeting take the
 * meeting fields as Strings plus a Friend list; requestGetMeting loads one meeting by reserveId;
 * and editGroup changes membership. startSuccess returns a meetingId String, onGetMeetingSuccess a
 * GetMeeting, and onError is the only failure callback.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.GetMeeting;

import java.util.List;

public class StartMeetingContract {
    public interface Presenter extends BasePresenter{
        void createGroup(String title, List<Friend> list);
        void reuqestStartMeeting(String Live,String meetingTitle,String meetingTime,String isNotice,String notice, String realyTime, List<Friend> friendsList, String chatCode);
        /**
         * Membership changes arrive as two String lists, one to delete and one to add, rather than
         * as Friend objects.
         */
        void editGroup(String groupId,List<String> deleteMemberList,List<String> addMemberList);
        /**
         * Identifies the meeting by Oid, the same key requestGetMeting takes.
         */
        void requestEditMeeting(String meetingTitle,String meetingTime,String isNotice,String notice,String realyTime,List<Friend> friendsList, String Oid);

        void requestGetMeting(String reserveId);
    }

    public interface View extends BaseView<Presenter>{
        /**
         * Delivers the group id as a String, the same type reuqestStartMeeting expects for
         * chatCode.
         */
        void createGroupSuccess(String hxGroupId);
        void startSuccess(String meetingId);
        void onEditMeetingSuccess();
        void onError(String error);

        void onGetMeetingSuccess(GetMeeting getMeeting);
    }
}
