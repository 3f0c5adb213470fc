/*
 * Drives the meeting creation and editing screen: it posts meeting lookup, save and edit requests
 * to the server, and it builds an IM group through the ECGroupManager SDK and adds members to it.
 * Group creation is asynchronous. createGroup stores the friend list in a field and passes this
 * presenter as the create listener, and onCreateGroupComplete later reads that stored list in
 * inviteFriend. Each HTTP reply is parsed with Gson: an scode of 200 calls the view's success
 * method, and any other code sends the server's remark to onError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.request.MeetingRequest;
import com.dormevik.happyselling.bussiness.request.StartMeetingRequest;
import com.dormevik.happyselling.bussiness.response.GetMeetingResponse;
import com.dormevik.happyselling.bussiness.response.MeetingStartResponse;
import com.dormevik.happyselling.contract.StartMeetingContract;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.GroupSqlManager;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.service.GroupMemberService;
import com.dormevik.happyselling.util.ToastUtil;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;

import java.util.List;

public class StartMeetingPresenter implements StartMeetingContract.Presenter, ECGroupManager.OnCreateGroupListener {

    private Context context;
    private StartMeetingContract.View view;
    /**
     * Holds the friends from the last createGroup call, for inviteFriend to read inside the SDK
     * callback. It must be set before the group is requested. A second createGroup issued before
     * the first completes replaces it, and the first callback then reads the newer list.
     */
    private List<Friend> friendList;

    public StartMeetingPresenter(Context context, StartMeetingContract.View view) {
        this.context = context;
        this.view = view;
        // The presenter registers itself with the view as soon as it is constructed, so the view
        // can call into it right away.
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    /**
     * 更新群组成员
     *
     * @param groupId
     * @param deleteMemberList 删除群成员
     * @param addMemberList    添加群成员
     */
    @Override
    public void editGroup(String groupId, List<String> deleteMemberList, List<String> addMemberList) {
        // Both lists must be non-null because size() is called on them. Removals go out one member
        // at a time, and all of them are sent before any addition. An empty list skips its branch.
        if (deleteMemberList.size() > 0) {
            for (String s : deleteMemberList) {
                GroupMemberService.removerMember(groupId, s);
            }
        }
        if (addMemberList.size() > 0) {
            // Additions are copied into an array in list order and sent in one invite call, with
            // FORCE_PULL mode and an empty second argument. For example, ["u1","u2"] becomes
            // {"u1","u2"}.
            String[] selectUser = new String[addMemberList.size()];
            for (int i = 0; i < addMemberList.size(); i++) {
                selectUser[i] = addMemberList.get(i);
            }
            GroupMemberService.inviteMembers(groupId, "", ECGroupManager.InvitationMode.FORCE_PULL, selectUser);
        }
    }

    @Override
    public void requestGetMeting(String Oid) {
        // Looks up one meeting by Oid at meeting/getmeeting. On success the parsed meeting goes to
        // onGetMeetingSuccess.
        MeetingRequest request = new MeetingRequest();
        request.setOid(Oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/getmeeting")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        // The base callback receives the raw body before it is parsed, whatever
                        // the scode turns out to be.
                        super.onResponse(response, id);
                        GetMeetingResponse res = new Gson().fromJson(response, GetMeetingResponse.class);
                        if (res.getScode() == 200) {
                            view.onGetMeetingSuccess(res.getMeet());
                        } else {
                            view.onError(res.getRemark());
                        }
                    }
                });
    }

    /**
     * 创建群组
     */
    @Override
    public void createGroup(String meetingTitle, List<Friend> friendList) {
        this.friendList = friendList;
        if (meetingTitle.length() > 3) {
            String groupName = meetingTitle.substring(0, 3) + "…";
        }

        ECGroup group = new ECGroup();
        // The group gets a fixed name rather than the meeting title. It is owned by the signed-in
        // client user and created with auto-join permission, as a group that is neither a
        // discussion nor dismissable.
        group.setName("@meeting#");
        group.setScope(ECGroup.Scope.NORMAL_SENIOR);
        group.setPermission(ECGroup.Permission.AUTO_JOIN);
        group.setOwner(CCPAppManager.getClientUser().getUserId());
        group.setIsDiscuss(false);
        group.setIsDismiss(false);
        ECGroupManager ecGroupManager = SDKCoreHelper.getECGroupManager();
        // The call returns nothing useful. The outcome arrives later in onCreateGroupComplete on
        // this presenter.
        ecGroupManager.createGroup(group, this);
    }

    /**
     * 创建群组回调
     *
     * @param ecError
     * @param ecGroup
     */
    @Override
    public void onCreateGroupComplete(ECError ecError, ECGroup ecGroup) {
        // Only error code 200 counts as success. In that case the new group is first stored
        // locally, and then its members are invited and the view is told. Any other code only
        // shows a toast containing the code, and the view gets no callback.
        if (ecError.errorCode == 200) {

            GroupSqlManager.insertGroup(ecGroup, true, false, false);
            inviteFriend(ecGroup);

        } else {
            ToastUtil.show("创建群组失败[" + ecError.errorCode + "]");
        }
    }

    /**
     * 添加群成员
     *
     * @param ecGroup
     */
    private void inviteFriend(ECGroup ecGroup) {
        // Builds the invite array from each friend's getToUid, in list order. createGroupSuccess
        // is called as soon as inviteMembers returns.
        String[] selectUser = new String[friendList.size()];
        for (int i = 0; i < friendList.size(); i++) {
            selectUser[i] = friendList.get(i).getToUid();
        }
        GroupMemberService.inviteMembers(ecGroup.getGroupId(), "", ECGroupManager.InvitationMode.FORCE_PULL, selectUser);
        view.createGroupSuccess(ecGroup.getGroupId());
    }

    @Override
    public void reuqestStartMeeting(String Live, String meetingTitle, String meetingTime, String isNotice, String notice, String realyTime, List<Friend> friendsList, String chatCode) {

        // Joins the friends' uids into one comma-separated string. For uids u1 and u2 the loop
        // gives "u1,u2," and the trim gives "u1,u2". An empty list leaves "" and skips the trim.
        String uids = "";
        for (int i = 0; i < friendsList.size(); i++) {
            uids += friendsList.get(i).getToUid() + ",";
        }
        // drop the trailing comma
        if (uids.length() > 0) {
            uids = uids.substring(0, uids.length() - 1);
        }
        // isNotice is sent as the type, notice as the remind type and realyTime as the remind
        // minute. Live and chatCode are sent only here; the edit request sets Oid instead.
        StartMeetingRequest request = new StartMeetingRequest();
        request.setLive(Live);
        request.setTitle(meetingTitle);
        request.setStartTime(meetingTime);
        request.setUids(uids);
        request.setType(isNotice);
        request.setRemindType(notice);
        request.setRemindMinute(realyTime);
        request.setChatCode(chatCode);
        OkHttpUtils.postString()
                .nameSpace("meeting/save")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String s, int i) {
                        super.onResponse(s, i);
                        MeetingStartResponse res = new Gson().fromJson(s, MeetingStartResponse.class);
                        if (res.getScode() == 200) {
                            // The view receives the new meeting's Oid as returned by the server.
                            view.startSuccess(res.getOid());
                        } else {
                            view.onError(res.getRemark());
                        }
                    }
                });


    }

    @Override
    public void requestEditMeeting(String meetingTitle, String meetingTime, String isNotice, String notice, String realyTime, List<Friend> friendsList, String Oid) {

        // The uids are joined the same way as in reuqestStartMeeting.
        String uids = "";
        for (int i = 0; i < friendsList.size(); i++) {
            uids += friendsList.get(i).getToUid() + ",";
        }
        // drop the trailing comma
        if (uids.length() > 0) {
            uids = uids.substring(0, uids.length() - 1);
        }
        StartMeetingRequest request = new StartMeetingRequest();
        request.setTitle(meetingTitle);
        request.setStartTime(meetingTime);
        request.setUids(uids);
        request.setType(isNotice);
        request.setRemindType(notice);
        request.setRemindMinute(realyTime);
        request.setOid(Oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/edit")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String s, int i) {
                        super.onResponse(s, i);
                        // The edit reply is parsed as the generic Response, because only scode and
                        // remark are read from it.
                        Response res = new Gson().fromJson(s, Response.class);
                        if (res.getScode() == 200) {
                            view.onEditMeetingSuccess();
                        } else {
                            view.onError(res.getRemark());
                        }
                    }
                });
    }


}
