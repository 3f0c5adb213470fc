/*
 * Requests a meeting's summary by oid and passes either the parsed meeting or the server's remark
 * to a MeetingSummaryContract.View. The presenter registers itself with the view when it is
 * constructed, and only onResponse is handled, so transport failures produce no view call.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.MeetingSummaryRequest;
import com.dormevik.happyselling.bussiness.response.MeetingSummaryResponse;
import com.dormevik.happyselling.contract.MeetingSummaryContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

public class MeetingSummaryPresenter implements MeetingSummaryContract.Presenter {
    private Context context;
    private MeetingSummaryContract.View view;

    public MeetingSummaryPresenter(Context context, MeetingSummaryContract.View view){
        this.context=context;
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestSummary(String Oid) {
        MeetingSummaryRequest request=new MeetingSummaryRequest();
        request.setOid(Oid);
        OkHttpUtils.postString()
                .nameSpace("/meeting/summaryinfo")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        MeetingSummaryResponse Response=new Gson().fromJson(response,MeetingSummaryResponse.class);
                        LogUtil.e("会议纪要" +response);
                        // error responses may carry no meeting
                        if (Response.getMeeting()!=null){
                            // This debug log reads the start time only after the null check above,
                            // so a reply without a meeting still reaches the scode branch.
                            LogUtil.e("会议纪要1" +Response.getMeeting().getStartTime());
                        }
                        // The success path passes getMeeting() to the view without a null check,
                        // so a 200 reply without a meeting object reaches requestSummarySuccess as
                        // null.
                        if (Response.getScode()==200){
                            view.requestSummarySuccess(Response.getMeeting());
                        }else{
                            view.requestSummaryError(Response.getRemark());
                        }
                    }
                });
    }
}
