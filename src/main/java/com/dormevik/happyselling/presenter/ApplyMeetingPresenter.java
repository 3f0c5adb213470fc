/*
 * Sends a meeting application and reports back to its view. requestApplyMeeting puts the oid and
 * content into an ApplyMeetingRequest, posts it through OkHttpUtils and parses the reply into the
 * shared Response model. Scode 200 calls requestApplySuccess with no data, and any other code
 * calls requestApplyError with the remark.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ApplyMeetingRequest;
import com.dormevik.happyselling.contract.ApplyMeetingContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class ApplyMeetingPresenter implements ApplyMeetingContract.Presenter {

    private Context context;
    private ApplyMeetingContract.View view;

    public ApplyMeetingPresenter(Context context, ApplyMeetingContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestApplyMeeting(String Oid, String Content) {
        // Both arguments are sent as given; nothing checks them for null or empty values.
        ApplyMeetingRequest request = new ApplyMeetingRequest();
        request.setOid(Oid);
        request.setContent(Content);
        OkHttpUtils.postString()
                .nameSpace("/meeting/applymember")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Response res = new Gson().fromJson(response, Response.class);
                        // Only scode and remark are read from the reply, so success carries
                        // nothing to the view.
                        if (res.getScode() == 200) {
                            view.requestApplySuccess();
                        } else {
                            view.requestApplyError(res.getRemark());
                        }
                    }
                });
    }
}
