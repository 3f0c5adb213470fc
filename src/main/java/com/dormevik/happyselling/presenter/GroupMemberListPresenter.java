/*
 * Manages a group member screen. It loads members by group oid, removes a member on the server and
 * then in the local GroupMemberService, and reports to a GroupMemberListContract.View.
 * getUserState asks the ECDevice SDK which members are online and marks each one. It then adds the
 * members to finalMember and posts message 1. The handler responds by appending the current user
 * as online and pushing finalMember to the view. So finalMember is shared state written by the SDK
 * callback and read through the handler.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.Member;
import com.dormevik.happyselling.bussiness.request.GroupInfoRequest;
import com.dormevik.happyselling.bussiness.request.KickMemberRequest;
import com.dormevik.happyselling.bussiness.response.MemberListResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.GroupMemberListContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.service.GroupMemberService;
import com.dormevik.happyselling.util.LogUtil;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECUserState;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberListPresenter implements GroupMemberListContract.Presenter {
    private GroupMemberListContract.View groupMemberListView;
    private List<Member> groupMember = new ArrayList<>();
    private Context context;
    private List<List<Member>> memberLists;
    /**
     * Accumulates members across getUserState rounds. Each round appends the queried members and
     * the current user, and nothing here removes entries.
     */
    private List<Member> finalMember = new ArrayList<>();
    private int count = 0;
    /**
     * Built with the callback form of Handler, so it binds to the Looper of the thread that
     * constructs the presenter. Messages, and so the view update, are handled on that thread.
     * Returning false also lets the Handler's own handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // The current user is taken from Constants.user. It is added after the queried
                // members and always marked online, without a presence query.
                Member member = new Member();
                member.setToUid(Constants.user.getOid());
                member.setHeadimg(Constants.user.getHeadimg());
                member.setName(Constants.user.getName());
                member.setOnline(true);
                member.setGroupName(Constants.user.getGroupName());
                finalMember.add(member);
                groupMemberListView.onDataInit(finalMember);
            }
            return false;
        }
    });

    public GroupMemberListPresenter(Context context, GroupMemberListContract.View groupMemberListView) {
        this.context = context;
        this.groupMemberListView = groupMemberListView;
        groupMemberListView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadMemberList(String groupId) {
        GroupInfoRequest request = new GroupInfoRequest();
        // groupId is sent as the group oid here.
        request.setIMGroupOid(groupId);
        OkHttpUtils.postString()
                .nameSpace("im/groupmember")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        MemberListResponse res = new Gson().fromJson(response, MemberListResponse.class);
                        if (res.getScode() == 200) {
                            groupMemberListView.onDataInit(res.getMember());
                        } else {
                            groupMemberListView.onError(res.getRemark());
                        }
                    }
                });
    }

    @Override
    public void deleteMember(final String groupId, final String chatCode, final String toOid) {
        KickMemberRequest request = new KickMemberRequest();
        request.setIMGroupOid(groupId);
        request.setToUid(toOid);
        OkHttpUtils.postString()
                .nameSpace("im/kickmember")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        Response res = new Gson().fromJson(response, Response.class);
                        if (res.getScode() == 200) {
                            // The view is notified before the local GroupMemberService removal.
                            // Both happen only on a 200 reply.
                            groupMemberListView.onDeleteMemberSuccess();
                            GroupMemberService.removerMember(chatCode, toOid);
                        } else {
                            groupMemberListView.onError(res.getRemark());
                        }
                    }
                });
    }

    /**
     * 获取用户在线状态
     *
     * @param mRecipients 被查询用户
     */
    private void getUserState(final List<Member> members, String[] mRecipients) {
        // Passes the recipient ids to the SDK. The listener may run later, on a thread the SDK
        // chooses, which is why the result is sent through the handler.
        ECDevice.getUsersState(mRecipients, new ECDevice.OnGetUsersStateListener() {
            @Override
            public void onGetUsersState(ECError error, ECUserState... states) {
                if (error.errorCode == 200) {
                    // Pairs states[i] with members.get(i) by index. This assumes members is
                    // ordered like mRecipients and the SDK returns states in that order. More
                    // states than members would throw IndexOutOfBoundsException.
                    for (int i = 0; i < states.length; i++) {
                        members.get(i).setOnline(states[i].isOnline());
                    }
                } else {
                    LogUtil.e("GroupMemberListPresenter", "getUserState fail[" + error.errorCode + "][" + error.errorMsg + "]");
                }

                // Members are added whether or not the query succeeded. On failure their online
                // flags keep whatever values they already had.
                finalMember.addAll(members);
                // What 1 matches is the msg.what check in the handler, which appends the current
                // user and updates the view.
                handler.sendEmptyMessage(1);
            }
        });
    }
}
