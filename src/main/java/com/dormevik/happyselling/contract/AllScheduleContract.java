/*
 * Links a schedule list to its presenter: requestMeetingIndex asks for entries between a start and
 * an end time, and they come back as GroupMList items or as an error string.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.GroupMList;

import java.util.List;

public class AllScheduleContract {

    public interface View extends BaseView<Presenter> {

        void requestListError(String error);

        void requestListSuccess(List<GroupMList> groupMList);

    }

    public interface Presenter extends BasePresenter {

        /**
         * Both times are Strings, so their format is set by the caller and the presenter.
         */
        void requestMeetingIndex(String startTime, String endTime);

    }

}
