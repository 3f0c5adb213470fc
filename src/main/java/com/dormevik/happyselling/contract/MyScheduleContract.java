/*
 * Three independent requests, a calendar by Bdate, weather by name and a schedule list by dateTime
 * and Eid, each report to a separate success callback carrying its own list type, while
 * requestError is the one failure path for all three.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.MyScheduleBean;
import com.dormevik.happyselling.bussiness.model.WeatherBean;
import com.dormevik.happyselling.bussiness.response.CalendarResponse;

import java.util.List;

public class MyScheduleContract {

    public interface Presenter extends BasePresenter {
        void requestMyCalendar(String Bdate);
        void requestWeather(String name);
        /**
         * dateTime and Eid are positional Strings; swapping them still compiles.
         */
        void requestCalendarList(String dateTime,String Eid);
    }

    public interface View extends BaseView<MyScheduleContract.Presenter> {
        void requestMyCalendarSuccess(List<CalendarResponse.ResultsBean> list);
        void requestWeatherSuccess(List<WeatherBean.ResultsBean> list);

        void requestListSuccess(List<MyScheduleBean> list);
        /**
         * The single String carries no marker of which of the three requests failed.
         */
        void requestError(String error);

    }
}
