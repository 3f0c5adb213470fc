/*
 * Loads a meeting's member list for inviting and sends invitations, reporting the results to a
 * MeetingInviteContract.View. requestInviteList posts the meeting oid and hands the parsed members
 * to the view. inviteMemeber first passes the selected ids to GroupMemberService with FORCE_PULL
 * mode, then posts the invitation to the server. The server request is sent whatever the group
 * step does, because nothing here checks that step's outcome. Only non-200 replies reach
 * view.onError, since neither callback overrides transport failure.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.InviteMemberRequest;
import com.dormevik.happyselling.bussiness.request.MeetingRequest;
import com.dormevik.happyselling.bussiness.response.MeetingMemberResponse;
import com.dormevik.happyselling.contract.MeetingInviteContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.service.GroupMemberService;
import com.yuntongxun.ecsdk.ECGroupManager;

import java.util.List;

public class MeetingInvitePresenter implements MeetingInviteContract.Presenter{

    private Context context;
    private MeetingInviteContract.View view;

    public MeetingInvitePresenter(Context context, MeetingInviteContract.View view){
        this.context=context;
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestInviteList(String oid) {
        MeetingRequest request=new MeetingRequest();
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/memberlist")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // scode is an int field, compared with 200; any other value sends remark
                        // to view.onError.
                        MeetingMemberResponse res=new Gson().fromJson(response,MeetingMemberResponse.class);
                        if (res.getScode()==200){
                            view.onInviteListSuccess(res.getMember());
                        }else{
                            view.onError(res.getRemark());
                        }
                    }
                });
    }

    @Override
    public void inviteMemeber(List<String> addList, String chatCode, String oid, String Uids) {

        // An empty addList skips the chat-group call but still sends the server request below;
        // addList must not be null, because size() is called on it.
        if (addList.size()>0){
            // Copies the list into an array of the same length; for example, two ids become
            // selectUser[0] and selectUser[1] in list order.
            String[] selectUser = new String[addList.size()];
            for(int i = 0; i < addList.size(); i++) {
                selectUser[i] = addList.get(i);
            }
            GroupMemberService.inviteMembers(chatCode, "", ECGroupManager.InvitationMode.FORCE_PULL, selectUser);
        }

        // Uids is sent as a separate string and is not derived from addList, so the caller must
        // keep the two consistent.
        InviteMemberRequest request=new InviteMemberRequest();
        request.setOid(oid);
        request.setUids(Uids);
        OkHttpUtils.postString()
                .nameSpace("meeting/invitemember")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Response res=new Gson().fromJson(response,Response.class);
                        if (res.getScode()==200){
                            view.onInviteMemberSuccess();
                        }else{
                            view.onError(res.getRemark());
                        }
                    }
                });
    }
}
