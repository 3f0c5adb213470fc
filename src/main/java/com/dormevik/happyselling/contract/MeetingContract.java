/*
 * Loads a meeting index and a page of GroupMList entries, each request with its own success and
 * error callback.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.GroupMList;
import com.dormevik.happyselling.bussiness.model.MeetingIndex;

import java.util.List;

public class MeetingContract {
    public interface Presenter extends BasePresenter {
        void requestMeetingIndex();

        /**
         * pageNo and pageSize are strings here, unlike the int pageNo used by the meeting list in
         * ManageMeetingContract.
         */
        void requestMeetingList(String pageNo, String pageSize);
    }

    public interface View extends BaseView<Presenter> {
        void requestIndexSuccess(MeetingIndex index);

        void requestListSuccess(List<GroupMList> list);

        void requestIndexError(String msg);

        void requestListError(String msg);
    }
}
