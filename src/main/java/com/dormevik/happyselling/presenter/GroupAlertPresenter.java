/*
 * Handles group alerts: listing join applications, paging group system messages and answering an
 * application. Each action posts a request through OkHttpUtils and parses the reply with Gson.
 * When Scode is 200 the matching view method is called; otherwise the view's onError gets the
 * Remark. No callback overrides onError, so network failures are left to CustomStringCallBack, and
 * the view's own methods receive nothing for them.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.GroupApplyRequest;
import com.dormevik.happyselling.bussiness.request.MessageInfoRequest;
import com.dormevik.happyselling.bussiness.response.ApplyListResponse;
import com.dormevik.happyselling.bussiness.response.MessageInfoRespnse;
import com.dormevik.happyselling.contract.GroupAlertContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class GroupAlertPresenter implements GroupAlertContract.Presenter{

    private Context context;
    private GroupAlertContract.View view;
    public GroupAlertPresenter(Context context,GroupAlertContract.View view){
        this.context = context;
        this.view = view;
        // Registering with the view here means the view receives its presenter during
        // construction.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestApplyList() {
        // Application listing and answering use ims/ paths, while group messages use
        // im/system/groupmsg.
        OkHttpUtils.postString().nameSpace("ims/ApplyList").
                content(new Request()).build().
                execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ApplyListResponse res = new Gson().fromJson(response,ApplyListResponse.class);
                        if(res.getScode() == 200){
                            view.onApplyList(res.getResults());
                        }else{
                            view.onError(res.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestGroupMsg(int page, int showCount) {
        MessageInfoRequest request = new MessageInfoRequest();
        // The numbers are sent as strings, so page 2 and showCount 20 become "2" and "20".
        request.setPage(page+"");
        request.setShowCount(showCount+"");
        OkHttpUtils.postString().
                nameSpace("im/system/groupmsg").
                content(request).
                build().
                execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        MessageInfoRespnse res = new Gson().fromJson(response,MessageInfoRespnse.class);
                        if(res.getScode() == 200){
                            view.onGroupMsgList(res.getMsgList());
                        }else{
                            view.onError(res.getRemark());
                        }
                    }
                });
    }

    @Override
    public void agreeApply(int status, String oid) {
        GroupApplyRequest request = new GroupApplyRequest();
        request.setOid(oid);
        // No range check is done here; status is forwarded unchanged as its decimal string.
        request.setStatus(status+"");
        OkHttpUtils.postString().
                nameSpace("ims/ApplyJoinGroupOP").
                content(request).
                build().
                execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Response res = new Gson().fromJson(response,Response.class);
                        // onApplySuccess carries no data, and this presenter does not reload the
                        // application list after a success.
                        if(res.getScode() == 200){
                            view.onApplySuccess();
                        }else{
                            view.onError(res.getRemark());
                        }
                    }
                });
    }
}
