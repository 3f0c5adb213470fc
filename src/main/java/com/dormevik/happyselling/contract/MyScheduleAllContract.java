package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.MyScheduleBean;

import java.util.List;

/**
 * Contract for fetching one employee's calendar for a date.
 */
public class MyScheduleAllContract {

    public interface Presenter extends BasePresenter {
        /**
         * Bdate is a plain String, so the type does not check its format. Argument order is
         * Bdate, page, uid.
         */
        void requestMyCalendar(String Bdate,String page,String uid);
    }

    public interface View extends BaseView<MyScheduleAllContract.Presenter> {
        void requestListSuccess(List<MyScheduleBean> list);
        /**
         * This is the only failure path for the request.
         */
        void requestError(String error);

    }
}
