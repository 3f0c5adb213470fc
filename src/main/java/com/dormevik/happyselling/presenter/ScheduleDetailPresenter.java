/*
 * Drives a schedule detail screen through its ScheduleDetailContract.View: it loads one schedule
 * by id, deletes it, pages its feedback comments and posts a new comment. Each method fills a
 * request object and posts it through OkHttpUtils to its own schedule endpoint. In the callback it
 * parses the body with Gson into ScheduleResponse or SchduleFeedBackBean and calls a view success
 * method when scode is "200". Failures, whether transport or a non-"200" scode, go to
 * view.getError, with a fixed text for transport errors and the server remark otherwise. The view
 * and presenter reference each other once the constructor has run.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.SchduleFeedBackBean;
import com.dormevik.happyselling.bussiness.request.CommentRequest;
import com.dormevik.happyselling.bussiness.request.ScheduleFeedBackRequest;
import com.dormevik.happyselling.bussiness.response.ScheduleResponse;
import com.dormevik.happyselling.contract.ScheduleDetailContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

public class ScheduleDetailPresenter implements ScheduleDetailContract.Presenter {
    private ScheduleDetailContract.View view;
    private Context context;

    public ScheduleDetailPresenter(Context context, ScheduleDetailContract.View views) {
        view = views;
        this.context = context;
        // Registers the presenter with the view so the view's calls come back to this instance.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void ScheduleDetail(String id) {
        CommentRequest request = new CommentRequest();
        request.setOid(id);
        OkHttpUtils
                .postString()
                .url("https://api.sales-app.example/v1/schedule/Info")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        view.getError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Each callback in this class calls super first, then parses the body with
                        // a new Gson instance; scode alone decides which view method runs.
                        ScheduleResponse scheduleResponse = new Gson().fromJson(response, ScheduleResponse.class);
                        if (scheduleResponse.getScode().equals("200")) {
                            view.getSuccess(scheduleResponse);
                        } else {
                            view.getError(scheduleResponse.getRemark());
                        }
                    }
                });
    }


    @Override
    public void ScheduleDel(String oid) {
        CommentRequest request = new CommentRequest();
        request.setOid(oid);
        OkHttpUtils
                .postString()
                .url("https://api.sales-app.example/v1/schedule/Del")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        view.getError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ScheduleResponse scheduleResponse = new Gson().fromJson(response, ScheduleResponse.class);
                        if (scheduleResponse.getScode().equals("200")) {
                            view.delSuccess();
                        } else {
                            view.getError(scheduleResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void feedBackList(String oid, String page) {
        CommentRequest request = new CommentRequest();
        request.setOid(oid);
        request.setPage(page);
        request.setShowCount("10");
        OkHttpUtils
                .postString()
                .url("https://api.sales-app.example/v1/schedule/CommentList")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        view.getError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        SchduleFeedBackBean feedBackBean = new Gson().fromJson(response, SchduleFeedBackBean.class);
                        if (feedBackBean.getScode().equals("200")) {
                            // Only the results list reaches the view, not the rest of the parsed
                            // bean.
                            view.onSuccess(feedBackBean.getResults());
                        } else {
                            view.getError(feedBackBean.getRemark());
                        }
                    }
                });

    }

    @Override
    public void addFeedBack(String oid, String Content) {
        ScheduleFeedBackRequest request = new ScheduleFeedBackRequest();
        request.setOid(oid);
        request.setContent(Content);
        OkHttpUtils
                .postString()
                .url("https://api.sales-app.example/v1/schedule/Comment")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        view.getError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The reply is read as a ScheduleResponse, the same type as in the detail
                        // and delete calls; only its scode and remark are used.
                        ScheduleResponse scheduleResponse = new Gson().fromJson(response, ScheduleResponse.class);
                        if (scheduleResponse.getScode().equals("200")) {
                            view.addFeedBackSuccess();
                        } else {
                            view.getError(scheduleResponse.getRemark());
                        }
                    }
                });

    }
}
