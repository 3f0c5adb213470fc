/*
 * Links a schedule-adding screen to its presenter: addSchedule takes a prepared ScheAddRequest,
 * and the View receives a message through addSuccess or an error string through addError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.request.ScheAddRequest;

public class AddScheduleContract {

    public interface View extends BaseView<Presenter> {

        void addError(String error);

        void addSuccess(String message);

    }

    public interface Presenter extends BasePresenter {

        void addSchedule(ScheAddRequest content);

    }

}
