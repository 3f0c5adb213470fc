/*
 * Loads regular-meeting data and meeting summaries from the server for a
 * RegularMeetingContract.View. Each request is posted with CustomStringCallBack, parsed with Gson
 * into its response type, and logged. It is then routed to the view's success or error method by a
 * numeric scode of 200. Both methods share the isShowedDialog flag, so only the first request this
 * presenter makes passes true to CustomStringCallBack, and every later one passes false.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.RegularMeetingRequest;
import com.dormevik.happyselling.bussiness.request.SummaryRequest;
import com.dormevik.happyselling.bussiness.response.RegularMeetingResponse;
import com.dormevik.happyselling.bussiness.response.SummaryResponse;
import com.dormevik.happyselling.contract.RegularMeetingContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class RegularMeetingPresenter implements RegularMeetingContract.Presenter {

    private  RegularMeetingContract.View View;
    private  Context context;
    /**
     * Starts false, becomes true after the first request from either method, and is never reset.
     */
    private boolean isShowedDialog = false;

    public RegularMeetingPresenter(Context context, RegularMeetingContract.View v){
        View = v;
        this.context = context;
        View.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestRegular(String Oid) {
        RegularMeetingRequest request = new RegularMeetingRequest();
        request.setOid(Oid);
        OkHttpUtils.postString().nameSpace("/staffmember/loadht")
                .content(request).build().execute(new CustomStringCallBack(context,!isShowedDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String s, int id) {
                super.onResponse(s, id);
                RegularMeetingResponse Response = new Gson().fromJson(s, RegularMeetingResponse.class);
                LogUtil.e("例会:"+s);
                LogUtil.e("申请已完成数据2:"+Response.getLiebiao());
                // scode is compared as a number here, while other presenters compare the string
                // "200".
                if(Response.getScode() == 200){
                    View.requestRegularSuccess(Response.getLiebiao());
                }else {
                    View.requestRegularError(Response.getRemark());
                }
            }
        });
        // Set right after execute is called, not in the callback, so a second request made before
        // the first reply already passes false.
        isShowedDialog = true;
    }

    @Override
    public void requestSummary(String Page, String ShowCount) {
        SummaryRequest request = new SummaryRequest();
        request.setPage(Page);
        request.setShowCount(ShowCount);
        OkHttpUtils.postString().nameSpace("/meeting/summarylist")
                .content(request).build().execute(new CustomStringCallBack(context,!isShowedDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String s, int id) {
                super.onResponse(s, id);
                SummaryResponse Response = new Gson().fromJson(s, SummaryResponse.class);
                LogUtil.e("纪要:"+s);
                LogUtil.e("抄送纪要:"+Response.getSendList());
                if(Response.getScode() == 200){
                    View.requestSummarySuccess(Response.getSendList());
                }else {
                    View.requestSummaryError(Response.getRemark());
                }
            }
        });
        // Same flag as in requestRegular, so calling this method first also switches
        // requestRegular's later calls to false.
        isShowedDialog = true;
    }
}
