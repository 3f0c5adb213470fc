/*
 * Loads and saves the receivers of a meeting summary. requestMemberList posts the meeting Oid and
 * hands the returned member list to the view, and requestSave posts the Oid with the selected
 * Uids. Both parse the reply as SelectReceivcerResponse and branch on scode 200 to the view's
 * success or error method, where the error path receives the server remark. Beyond the context and
 * the view, no state is kept between calls.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.SelectReceiverRequest;
import com.dormevik.happyselling.bussiness.response.SelectReceivcerResponse;
import com.dormevik.happyselling.contract.SelectReceiverContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class SelectReceiverPresenter implements SelectReceiverContract.Presenter {
    private SelectReceiverContract.View View;
    private Context context;
    public SelectReceiverPresenter(Context context, SelectReceiverContract.View view) {
        this.View=view;
        this.context=context;
        // Registers with the view during construction so that the view holds its presenter before
        // any request.
        this.View.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestMemberList(String Oid) {
        SelectReceiverRequest request=new SelectReceiverRequest();
        request.setOid(Oid);
        OkHttpUtils.postString().nameSpace("/meeting/summarymemberlist").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                SelectReceivcerResponse Response=new Gson().fromJson(response,SelectReceivcerResponse.class);
                LogUtil.e("会议选择接收人:"+response);
                LogUtil.e("选择审批人数据2:"+Response.getMember());
                if(Response.getScode()==200){
                    // On success the view receives the member list parsed from the reply.
                    View.requestMemberSuccess(Response.getMember());
                }else{
                    View.requestMemberError(Response.getRemark());
                }
            }
        });
    }

    @Override
    public void requestSave(String Oid, String Uids) {
        SelectReceiverRequest request=new SelectReceiverRequest();
        request.setOid(Oid);
        // Uids is sent exactly as the caller built it; its format is decided by the caller, not
        // here.
        request.setUids(Uids);
        OkHttpUtils.postString().nameSpace("/meeting/summarymembersub").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                SelectReceivcerResponse Response=new Gson().fromJson(response,SelectReceivcerResponse.class);
                LogUtil.e("保存:"+response);
                LogUtil.e("保存22:"+Response.getMember());
                if(Response.getScode()==200){
                    // On success the view receives the server remark, not the member list.
                    View.requestSaveSuccess(Response.getRemark());
                }else{
                    View.requestSaveError(Response.getRemark());
                }
            }
        });
    }
}
