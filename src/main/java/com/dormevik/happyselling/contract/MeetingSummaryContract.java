/*
 * Fetches the summary for an sid string and hands the view a single Meeting or an error message.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Meeting;

public class MeetingSummaryContract {
    public interface Presenter extends BasePresenter {
        void requestSummary(String sid);
    }

    public interface View extends BaseView<Presenter> {

        void requestSummarySuccess(Meeting data);

        void requestSummaryError(String msg);
    }
}
