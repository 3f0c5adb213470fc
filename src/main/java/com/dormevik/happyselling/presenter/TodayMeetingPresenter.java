/*
 * Requests one page of the meetings listed for today and passes the parsed list, or the server
 * remark, to the view. The first request passes true to CustomStringCallBack and later ones pass
 * false.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.VoteRequest;
import com.dormevik.happyselling.bussiness.response.TodayMeetingResponse;
import com.dormevik.happyselling.contract.TodayMeetingContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

public class TodayMeetingPresenter implements TodayMeetingContract.Presenter {
    private Context context;
    private TodayMeetingContract.View view;
    /**
     * Starts false, so the first requestTodayMeeting passes true to CustomStringCallBack and every
     * later call passes false.
     */
    private boolean isShow = false;

    public TodayMeetingPresenter(Context context, TodayMeetingContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    /**
     * 数据
     *
     * @param Page
     * @param ShowCount
     */
    @Override
    public void requestTodayMeeting(String Page, String ShowCount) {
        // Paging reuses VoteRequest, which carries Page and ShowCount as strings.
        VoteRequest voteRequest = new VoteRequest();
        voteRequest.setPage(Page);
        voteRequest.setShowCount(ShowCount);
        OkHttpUtils.postString()
                .nameSpace("/meeting/nowjoinmeetinglist")
                .content(voteRequest)
                .build()
                .execute(new CustomStringCallBack(context, !isShow) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        TodayMeetingResponse Response = new Gson().fromJson(response, TodayMeetingResponse.class);
                        LogUtil.e("我的会议：" + response);
                        // Only scode 200 passes getNowList to requestSuccess. The raw body is
                        // logged in either case.
                        if (Response.getScode() == 200) {
                            view.requestSuccess(Response.getNowList());
                        } else {
                            view.requestError(Response.getRemark());
                        }
                    }
                });
        // Set right after execute, before the reply arrives, so even a failed first request turns
        // the flag on.
        isShow = true;

    }
}
