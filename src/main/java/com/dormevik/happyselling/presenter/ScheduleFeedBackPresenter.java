/*
 * Posts and lists comments on one schedule for a ScheduleFeedBackContract.View. addFeedBack sends
 * an oid and content to the comment endpoint, and feedBackList requests one page of comments with
 * ShowCount fixed at "10". Both parse the body with Gson and check scode against "200". The same
 * two requests exist in ScheduleDetailPresenter; the difference is that failures here go to
 * view.onError rather than getError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.SchduleFeedBackBean;
import com.dormevik.happyselling.bussiness.request.CommentRequest;
import com.dormevik.happyselling.bussiness.request.ScheduleFeedBackRequest;
import com.dormevik.happyselling.bussiness.response.ScheduleResponse;
import com.dormevik.happyselling.contract.ScheduleFeedBackContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

public class ScheduleFeedBackPresenter implements ScheduleFeedBackContract.Presenter {
    private ScheduleFeedBackContract.View view;
    private Context context;

    public ScheduleFeedBackPresenter(Context context, ScheduleFeedBackContract.View views){
        view = views;
        this.context = context;
        // Gives the view this presenter so it can start requests.
        view.setPresenter(this);
    }


    @Override
    public void start() {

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
                .execute(new CustomStringCallBack(context,true) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        view.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ScheduleResponse scheduleResponse = new Gson().fromJson(response,ScheduleResponse.class);
                        if(scheduleResponse.getScode().equals("200")){
                            view.addFeedBackSuccess();
                        }else {
                            view.onError(scheduleResponse.getRemark());
                        }
                    }
                });

    }

    @Override
    public void feedBackList(String oid,String page) {
        CommentRequest request = new CommentRequest();
        request.setOid(oid);
        request.setPage(page);
        request.setShowCount("10");
        OkHttpUtils
                .postString()
                .url("https://api.sales-app.example/v1/schedule/CommentList")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        view.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        SchduleFeedBackBean feedBackBean = new Gson().fromJson(response,SchduleFeedBackBean.class);
                        if(feedBackBean.getScode().equals("200")){
                            // Hands only getResults() to the view; scode and remark serve just for
                            // the check.
                            view.onSuccess(feedBackBean.getResults());
                        }else {
                            view.onError(feedBackBean.getRemark());
                        }
                    }
                });

    }
}
