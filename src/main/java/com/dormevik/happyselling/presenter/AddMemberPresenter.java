/*
 * Presenter for adding members to an IM group. start and searchForGroup each load a friend list
 * from the server and feed it to the same onDataInit callback, so the view cannot tell which
 * request produced a list. addMembers first records the invitation on the server. Only after a 200
 * reply does it pull the friends into the IM group through the SDK, post a text notice naming them
 * into the group chat, and tell the view. The notice carries sender and group details as JSON user
 * data built from the logged-in user.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dormevik.happyselling.bussiness.model.ChatUser;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.bussiness.request.AddMemberRequest;
import com.dormevik.happyselling.bussiness.request.GroupInfoRequest;
import com.dormevik.happyselling.bussiness.response.FriendListResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.AddMemberContract;
import com.dormevik.happyselling.helper.IMChattingHelper;
import com.dormevik.happyselling.model.GroupInfo;
import com.dormevik.happyselling.model.MyUserData;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.service.GroupMemberService;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import java.util.List;

import okhttp3.Call;

/**
 * 添加成员
 */
public class AddMemberPresenter implements AddMemberContract.Presenter {

    private Context context;
    private AddMemberContract.View addMemberView;

    public AddMemberPresenter(Context context, AddMemberContract.View addMemberView) {
        this.context = context;
        this.addMemberView = addMemberView;
        addMemberView.setPresenter(this);
    }

    @Override
    public void start() {
        // Loads the full friend list with an empty base request; a non-200 reply goes to
        // onDataInitError with the server remark.
        OkHttpUtils
                .postString()
                .nameSpace("im/loadfriends")
                .content(new Request())
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        FriendListResponse friendListResponse = new Gson().fromJson(response, FriendListResponse.class);
                        if (friendListResponse.getScode() == 200) {
                            addMemberView.onDataInit(friendListResponse.getFirendList());
                        } else {
                            addMemberView.onDataInitError(friendListResponse.getRemark());
                        }
                    }
                });

    }

    @Override
    public void searchForGroup(String groupOid, String chatCode) {
        // Asks for friends relative to one group, identified by its oid; the reply has the same
        // shape as the full friend list and is handled identically.
        GroupInfoRequest groupInfoRequest = new GroupInfoRequest();
        groupInfoRequest.setIMGroupOid(groupOid);
        OkHttpUtils
                .postString()
                .nameSpace("im/myfriends")
                .content(groupInfoRequest)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        FriendListResponse friendListResponse = new Gson().fromJson(response, FriendListResponse.class);
                        if (friendListResponse.getScode() == 200) {
                            addMemberView.onDataInit(friendListResponse.getFirendList());
                        } else {
                            addMemberView.onDataInitError(friendListResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void addMembers(final Group group, List<Friend> friendList) {
        // One pass builds three things from the same list in the same order: the id array for the
        // SDK invite, the comma-joined ids for the server, and the names joined with "、" for the
        // notice. For friends (u1, Ann) and (u2, Bob) this gives {u1, u2}, "u1,u2" and "Ann、Bob".
        final String[] friends = new String[friendList.size()];
        StringBuilder toUids = new StringBuilder();
        final StringBuilder groupNotice = new StringBuilder();
        for (int i = 0; i < friendList.size(); i++) {
            friends[i] = friendList.get(i).getToUid();
            if (i == 0) {
                toUids.append(friendList.get(i).getToUid());
                groupNotice.append(friendList.get(i).getName());
            } else {
                toUids.append("," + friendList.get(i).getToUid());
                groupNotice.append("、" + friendList.get(i).getName());
            }
        }
        AddMemberRequest addMemberRequest = new AddMemberRequest();
        addMemberRequest.setIMGroupOid(group.getOid());
        addMemberRequest.setToUids(toUids.toString());
        // The server must accept the invitation before anything changes in the IM group, so a
        // rejected request leaves the chat untouched and reports through onDataInitError.
        OkHttpUtils
                .postString()
                .nameSpace("im/invitemember")
                .content(addMemberRequest)
                .build()
                .execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        Response response1 = new Gson().fromJson(response, Response.class);
                        if (response1.getScode() == 200) {
                            // Order matters: members are pulled into the chat group first, then
                            // the notice is sent, then the view is told.
                            GroupMemberService.inviteMembers(group.getChatCode(), "", ECGroupManager.InvitationMode.FORCE_PULL, friends);
                            // The group suffix is appended to the shared builder, so with group
                            // name Sales the notice becomes "Ann、Bob已加入“Sales”".
                            handleSendTextMessage(groupNotice.append("已加入“" + group.getName() + "”"), group);
                            addMemberView.onAddMemberSuccess();
                        } else {
                            addMemberView.onDataInitError(response1.getRemark());
                        }
                    }
                });
    }

    /**
     * Sends a text message to the group's chat code with the notice as its body. Its user data is
     * JSON holding the sender's name and avatar from the logged-in user, the group's name and
     * image, and the notice again. A null text sends nothing.
     */
    private void handleSendTextMessage(CharSequence text, Group group) {
        if (text != null) {
            ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
            msg.setTo(group.getChatCode());
            ECTextMessageBody msgBody = new ECTextMessageBody(text.toString());
            msg.setBody(msgBody);
            MyUserData myUserData = new MyUserData();
            ChatUser chatUser = new ChatUser();
            chatUser.setNickName(Constants.user.getName());
            chatUser.setHeadImg(Constants.user.getHeadimg());
            myUserData.setChatUser(chatUser);
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.setGroupName(group.getName());
            groupInfo.setGroupImg(group.getUrl());
            myUserData.setGroupInfo(groupInfo);
            myUserData.setGroupNotice(text.toString());
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            msg.setUserData(gson.toJson(myUserData));

            try {
                // A send failure is caught and printed only, so addMembers still reports success
                // to the view; on success the returned row id is stored on the message.
                long rowId = IMChattingHelper.sendECMessage(msg, null);

                msg.setId(rowId);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
