package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.MeetingMember;

import java.util.List;

public class MeetingInviteContract {
    public interface Presenter extends BasePresenter {
        void requestInviteList(String meetingId);

        /**
         * Invitees are a list of strings, with chatCode, oid and Uids passed alongside as
         * strings.
         */
        void inviteMemeber(List<String> addList, String chatCode, String oid, String Uids);
    }

    public interface View extends BaseView<Presenter> {
        void onInviteListSuccess(List<MeetingMember> list);

        void onInviteMemberSuccess();

        void onError(String msg);
    }
}
