package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.MyScheduleBean;

import java.util.List;

/**
 * Contract for fetching one employee's calendar over a date range.
 */
public class MyScheduleAllContract {

    public interface Presenter extends BasePresenter {
        /**
         * The dates are plain Strings, so the type does not check their format. Argument order is
         * employee, start, end.
         */
        void requestMyCalendar(String employeeId,String startDate,String endDate);
    }

    public interface View extends BaseView<MyScheduleAllContract.Presenter> {
        void requestListSuccess(List<MyScheduleBean> list);
        /**
         * This is the only failure path for the request.
         */
        void requestError(String error);

    }
}
