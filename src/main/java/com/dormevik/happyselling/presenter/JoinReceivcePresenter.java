/*
 * Fetches two lists of people for a meeting, the attendees and the summary recipients, and reports
 * each to a JoinReceivePersonContract.View. Both methods send the meeting oid in a
 * JoinMeetingRequest. They log the raw reply and parse it into a JoinPersonResponse whose member
 * list goes to a matching success method. On a non-200 scode, the remark goes to a matching error
 * method instead.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.JoinMeetingRequest;
import com.dormevik.happyselling.bussiness.response.JoinPersonResponse;
import com.dormevik.happyselling.contract.JoinReceivePersonContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

public class JoinReceivcePresenter implements JoinReceivePersonContract.Presenter {
    private Context context;
    private JoinReceivePersonContract.View view;

    public JoinReceivcePresenter(Context context, JoinReceivePersonContract.View view) {
        this.context = context;
        this.view = view;
        // Lets the view reach requestJoin and requestReceivce through setPresenter.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void requestJoin(String Oid) {
        JoinMeetingRequest request = new JoinMeetingRequest();
        request.setOid(Oid);
        // Posts the meeting oid to the attendee endpoint.
        OkHttpUtils.postString().nameSpace("/meeting/member").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                JoinPersonResponse Response = new Gson().fromJson(response, JoinPersonResponse.class);
                // The whole raw reply is logged before the status is checked, so failures are
                // logged as well.
                LogUtil.e("参加会议人员：" + response);
                // Only 200 counts as success. Any other code sends the remark to requestJoinError.
                if (Response.getScode() == 200) {
                    view.requestJoinSuccess(Response.getMember());
                } else {
                    view.requestJoinError(Response.getRemark());
                }
            }
        });
    }

    @Override
    public void requestReceivce(String Oid) {
        JoinMeetingRequest request = new JoinMeetingRequest();
        request.setOid(Oid);
        // Uses the same request and response types as requestJoin, but the summary recipient
        // endpoint and its own pair of view callbacks.
        OkHttpUtils.postString().nameSpace("/meeting/getsummarymemberlist").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                JoinPersonResponse Response = new Gson().fromJson(response, JoinPersonResponse.class);
                LogUtil.e("会议接收人：" + response);
                if (Response.getScode() == 200) {
                    view.requestReceivceSuccess(Response.getMember());
                } else {
                    view.requestReceivceError(Response.getRemark());
                }
            }
        });
    }
}
