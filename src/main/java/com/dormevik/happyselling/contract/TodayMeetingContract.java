/*
 * Declares a paged meeting request whose page and page-size arguments are both strings. The view
 * answers it with a list of NowList items, or with an error message on failure.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.NowList;

import java.util.List;

/**
 * One request serves both today's meetings and all meetings.
 */
public class TodayMeetingContract {
    public interface Presenter extends BasePresenter {
        /**
         * 获取今日会议/所有会议
         * 说明：获取不同类型的会议数据
         */
        void requestTodayMeeting(String pgae,String ShowCount);

    }

    public interface View extends BaseView<Presenter> {

        void requestSuccess(List<NowList> lists);

        void requestError(String msg);

    }
}
