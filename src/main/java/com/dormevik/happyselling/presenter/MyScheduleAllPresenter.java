/*
 * Fetches one page of schedule entries for a given date and user and hands the result to the view.
 * The constructor binds itself to the view. requestMyCalendar builds a CalendarAllListRequest and
 * posts it to a fixed full URL rather than a namespace path. On reply it parses the JSON with Gson
 * into MyScheduleResponse and then calls either the success or the error view method.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CalendarAllListRequest;
import com.dormevik.happyselling.bussiness.response.MyScheduleResponse;
import com.dormevik.happyselling.contract.MyScheduleAllContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

/**
 * Description:查看某一天所有日程列表
 */

public class MyScheduleAllPresenter implements MyScheduleAllContract.Presenter {
    private MyScheduleAllContract.View view;
    private Context context;

    public MyScheduleAllPresenter(Context context, MyScheduleAllContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void requestMyCalendar(String Bdate, String page,String uid) {
        CalendarAllListRequest Request = new CalendarAllListRequest();
        Request.setDate(Bdate);
        Request.setUid(uid);
        // Page size is fixed at ten entries, so the caller only picks which page to load.
        Request.setShowCount("10");
        Request.setPage(page);
        OkHttpUtils.postString()
                .url("https://www.sales-app.example/v1/schedule/AllList")
                .content(Request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        MyScheduleResponse Response = new Gson().fromJson(response, MyScheduleResponse.class);
                        LogUtil.e("我的日程返回的数据："+response);
                        LogUtil.e("我的日程返回的数据1："+Response);
                        // The status code is compared here as the string "200", so this response
                        // type holds it as text, unlike the numeric checks in the meeting and
                        // target presenters.
                        if (Response.getScode().equals("200")) {
                            view.requestListSuccess(Response.getResults());
                        } else {
                            view.requestError(Response.getRemark());
                        }
                    }
                });
    }
}
