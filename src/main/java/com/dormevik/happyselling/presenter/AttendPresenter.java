/*
 * Fetches the member list for a meeting by oid and type and reports it to the view: the members
 * from the reply on Scode 200, otherwise the Remark text. The dialog flag given to
 * CustomStringCallBack is true only for the first requestAttend call on this presenter.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.AttendRequest;
import com.dormevik.happyselling.bussiness.response.AttendResponse;
import com.dormevik.happyselling.contract.AttendContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class AttendPresenter implements AttendContract.Presenter {

    private AttendContract.View View;
    private Context context;
    /**
     * Becomes true after the first request and is never reset.
     */
    private boolean isShowedDialog = false;

    public AttendPresenter(Context context, AttendContract.View View){
        this.View = View;
        this.context = context;
        View.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestAttend(String Oid,String Type) {
        AttendRequest attendRequest = new AttendRequest();
        attendRequest.setOid(Oid);
        attendRequest.setType(Type);
        OkHttpUtils.postString()
                .nameSpace("/meeting/attendlist")
                .content(attendRequest)
                .build()
                .execute(new CustomStringCallBack(context,!isShowedDialog) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        AttendResponse Response = gson.fromJson(response,AttendResponse.class);
                        // Both log calls run before Scode is checked, so they also fire for failed
                        // replies.
                        LogUtil.e("发起的:" + response);
                        LogUtil.e("申请已完成数据2:" + Response.getMember());
                        if(Response.getScode() == 200){
                            View.requestAttendSuccess(Response.getMember());
                        }else{
                            View.requestAttendError(Response.getRemark());
                        }
                    }
                });
        // Set once the request is issued, so even a call made before the first reply arrives
        // passes false.
        isShowedDialog = true;
    }
}
