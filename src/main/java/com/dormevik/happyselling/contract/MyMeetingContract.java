package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.GroupMList;

import java.util.List;

/**
 * Contract for two meeting lists that are requested the same way.
 */
public class MyMeetingContract {

    public interface Presenter extends BasePresenter {

        /**
         * Both requests take the same (Page, ShowCount) strings and both return List<GroupMList>.
         * Separate callbacks keep the two results apart.
         */
        void requestMyMeeting(String Page,String ShowCount);
        void requestJoinMeeting(String Page,String ShowCount);
    }

    public interface View extends BaseView<MyMeetingContract.Presenter> {

        void requestMyMeetingError(String e);
        /**
         * Each request has its own error callback, so a failure in one need not clear the other
         * list.
         */
        void requestJoinMeetingError(String e);

        void requestJoinMeetingSuccess(List<GroupMList> groupMList);

        void requestMyMeetingSuccess(List<GroupMList> groupMList);


    }
}
