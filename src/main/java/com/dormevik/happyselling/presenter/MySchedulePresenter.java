/*
 * Drives the schedule screen with three independent requests: the user's schedule for a date, the
 * current weather for a city, and per-date marker results from a third schedule endpoint. Each
 * method posts through OkHttpUtils, parses the reply with Gson into its own response type, and
 * calls the view's matching success method when the status code is 200. A failure from any of the
 * three goes to the same requestError view method, so that call alone does not tell the view which
 * request failed. Apart from the view and context set in the constructor, the requests share no
 * state.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CalendarMainRequest;
import com.dormevik.happyselling.bussiness.response.CalendarResponse;
import com.dormevik.happyselling.bussiness.response.MyScheduleResponse;
import com.dormevik.happyselling.bussiness.response.WeatherResponse;
import com.dormevik.happyselling.contract.MyScheduleContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

/**
 * Description:我的日程
 */

public class MySchedulePresenter implements MyScheduleContract.Presenter {
    private MyScheduleContract.View view;
    private Context context;

    public MySchedulePresenter(Context context, MyScheduleContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestCalendarList(String dateTime, String Eid) {
        // The request carries only the date, and its callback gets true, while the other two calls
        // here pass false.
        CalendarMainRequest Request = new CalendarMainRequest();
        Request.setDate(dateTime);
        OkHttpUtils.postString()
                .url("https://www.sales-app.example/v1/schedule/My")
                .content(Request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        MyScheduleResponse Response = new Gson().fromJson(response, MyScheduleResponse.class);
                        LogUtil.e("我的日程返回的数据："+response);
                        LogUtil.e("我的日程返回的数据1："+Response);
                        if (Response.getScode().equals("200")) {
                            view.requestListSuccess(Response.getResults());
                        } else {
                            view.requestError(Response.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestWeather(String city) {
        LogUtil.e("城市requestWeather" + city);
        // The city is inserted into the query string as given, and the reply is requested in
        // simplified Chinese with Celsius units.
        String url = "https://api.seniverse.com/v3/weather/now.json?key=YOUR_SENIVERSE_KEY&location=" + city + "&language=zh-Hans&unit=c";
        // No content is set on this request; every parameter travels in the URL.
        OkHttpUtils.postString()
                .url(url)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        WeatherResponse Response = new Gson().fromJson(response, WeatherResponse.class);
                        LogUtil.e("天气" + response);
                        LogUtil.e("天气1" + Response);
                        // Weather uses a numeric status check, and its result list sits one level
                        // down, under getBean().
                        if (Response.getScode() == 200) {
                            view.requestWeatherSuccess(Response.getBean().getResults());
                        } else {
                            view.requestError(Response.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestMyCalendar(String Bdate) {
        CalendarMainRequest Request = new CalendarMainRequest();
        Request.setDate(Bdate);
        OkHttpUtils.postString()
                .url("https://www.sales-app.example/v1/schedule/HD")
                .content(Request)
                .build()
                .execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The log labels call this the red dot result. It is parsed as
                        // CalendarResponse and its results go to requestMyCalendarSuccess, which
                        // keeps them apart from the schedule list above.
                        CalendarResponse Response = new Gson().fromJson(response, CalendarResponse.class);
                        LogUtil.e("红点返回的结果："+response);
                        LogUtil.e("红点返回的结果1："+Response);
                        if (Response.getScode().equals("200")) {
                            view.requestMyCalendarSuccess(Response.getResults());
                        } else {
                            view.requestError(Response.getRemark());
                        }
                    }
                });
    }
}
