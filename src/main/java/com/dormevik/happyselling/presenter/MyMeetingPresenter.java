/*
 * Loads two paged meeting lists for the view: meetings the user launched and meetings the user
 * joined. Each request method fills a MyMeetingRequest with a page and a page size and posts it to
 * its own path through OkHttpUtils. The reply is parsed with Gson, and the view gets either the
 * list or the server's remark, depending on whether the status code is 200. The constructor
 * registers this presenter with the view, so the view is bound before any request runs.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.MyMeetingRequest;
import com.dormevik.happyselling.bussiness.response.JoinMeetingResponse;
import com.dormevik.happyselling.bussiness.response.LaunchMeetingResponse;
import com.dormevik.happyselling.contract.MyMeetingContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

/**
 * Description:我的会议(发起、参与的会议)
 */

public class MyMeetingPresenter implements MyMeetingContract.Presenter {
    private MyMeetingContract.View View;
    private Context context;

    public MyMeetingPresenter(Context context, MyMeetingContract.View view) {
        View = view;
        this.context = context;
        View.setPresenter(this);
    }
    /**
     * False until requestMyMeeting has dispatched once, and the callback receives its negation, so
     * the first call passes true and every later call passes false. It is set right after execute
     * returns, not when the reply arrives, and requestJoinMeeting never reads it.
     */
    private boolean isShowedDialog =false;//是否显示过等待框

    @Override
    public void start() {

    }

    @Override
    public void requestMyMeeting(String Page, String ShowCount) {
        MyMeetingRequest request = new MyMeetingRequest();
        request.setPage(Page);
        request.setShowCount(ShowCount);
        // Page and ShowCount are sent exactly as given; they are not checked here, so bad paging
        // values are left for the server to handle.
        OkHttpUtils.postString()
                .nameSpace("/meeting/mymeetinglist")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, !isShowedDialog) {
                    // Only delegates to the base callback; no view method is called when the
                    // request itself fails.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The launched list is parsed as LaunchMeetingResponse and read from
                        // getSendList. A status of 200 sends that list to the view, and any other
                        // status sends the remark text instead.
                        LaunchMeetingResponse Response = new Gson().fromJson(response, LaunchMeetingResponse.class);
                        LogUtil.e("发起的:" + response);
                        LogUtil.e("申请已完成数据2:" + Response.getSendList());
                        if (Response.getScode() == 200) {
                            View.requestMyMeetingSuccess(Response.getSendList());
                        } else {
                            View.requestMyMeetingError(Response.getRemark());
                        }
                    }
                });
        isShowedDialog=true;
    }

    @Override
    public void requestJoinMeeting(String Page, String ShowCount) {
        MyMeetingRequest request = new MyMeetingRequest();
        request.setPage(Page);
        request.setShowCount(ShowCount);
        // Unlike the launched list, this request always passes false to the callback, whatever the
        // shared flag holds.
        OkHttpUtils.postString()
                .nameSpace("/meeting/myjoinmeetinglist")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Joined meetings come back as JoinMeetingResponse and are read from
                        // getJoinList, with the same split between 200 and remark as above.
                        JoinMeetingResponse Response = new Gson().fromJson(response, JoinMeetingResponse.class);
                        LogUtil.e("参加的:" + response);
                        LogUtil.e("申请已完成数据2:" + Response.getJoinList());
                        if (Response.getScode() == 200) {
                            View.requestJoinMeetingSuccess(Response.getJoinList());
                        } else {
                            View.requestJoinMeetingError(Response.getRemark());
                        }
                    }
                });
    }
}
