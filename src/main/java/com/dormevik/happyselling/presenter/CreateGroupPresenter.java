/*
 * Creates and edits chat groups by combining the IM SDK's group manager with the app server.
 * cereateGroup checks the name and member count, stores the chosen friends in the list field, and
 * asks the SDK to create the group with this presenter as listener. On SDK success,
 * onCreateGroupComplete saves the group locally and calls inviteFriend. inviteFriend force-pulls
 * the stored members into the group, then registers it with the server under im/creategroup. The
 * server reply alone decides onCreateSuccess versus onCreateError. Editing posts to im/editgroup,
 * uploading a new image first when one is given.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.request.CreateGroupRequest;
import com.dormevik.happyselling.contract.CreateGroupContract;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.GroupSqlManager;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.service.GroupMemberService;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnCreateGroupListener so that this presenter can be passed directly to createGroup as
 * the completion listener.
 */
public class CreateGroupPresenter implements CreateGroupContract.Presenter, ECGroupManager.OnCreateGroupListener {

    private Context context;
    private CreateGroupContract.View createGroupView;
    /**
     * Filled in cereateGroup and read later in inviteFriend, after the SDK callback fires. It is
     * cleared and refilled on each create call.
     */
    private List<Friend> list = new ArrayList<Friend>(); // 选中的群成员列表

    public CreateGroupPresenter(Context context, CreateGroupContract.View createGroupView) {
        this.context = context;
        this.createGroupView = createGroupView;
        this.createGroupView.setPresenter(this);

    }

    @Override
    public void start() {

    }

    @Override
    public void cereateGroup(String name, List<Friend> friendList) {
        // A null or empty name is rejected before any SDK call is made.
        if (TextUtils.isEmpty(name)) {
            this.createGroupView.onCreateError("请输入群名称");
        } else if (friendList != null && friendList.size() > 1) {
            // The field is replaced, not appended, so inviteFriend later sees only this call's
            // selection.
            list.clear();
            list.addAll(friendList);
            ECGroup group = new ECGroup();
            group.setName(name);
            // Scope, permission and owner are set before creation; the owner is the current client
            // user's id.
            group.setScope(ECGroup.Scope.NORMAL_SENIOR);
            group.setPermission(ECGroup.Permission.AUTO_JOIN);
            group.setOwner(CCPAppManager.getClientUser().getUserId());
            group.setIsDiscuss(false);
            group.setIsDismiss(false);
            ECGroupManager ecGroupManager = SDKCoreHelper.getECGroupManager();
            // The result arrives asynchronously in onCreateGroupComplete.
            ecGroupManager.createGroup(group, this);


        } else {
            this.createGroupView.onCreateError("群成员至少三人");
        }
    }

    @Override
    public void onCreateGroupComplete(ECError ecError, ECGroup ecGroup) {
        // SDK error code 200 means success; any other code only shows a toast with that code, and
        // the view is not notified.
        if (ecError.errorCode == 200) {
            // Stores the new group in the local group table before members are invited.
            GroupSqlManager.insertGroup(ecGroup, true, false, false);
            inviteFriend(ecGroup);
        } else {
            ToastUtil.show("创建群组失败[" + ecError.errorCode + "]");
        }

    }

    private void inviteFriend(final ECGroup ecGroup) {
        // Collects each stored friend's ToUid into an array that keeps the order of the list
        // field.
        String[] selectUser = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            selectUser[i] = list.get(i).getToUid();
        }

        String note = "";
        // Members are added to the SDK group in FORCE_PULL invitation mode with an empty note.
        GroupMemberService.inviteMembers(ecGroup.getGroupId(), note, ECGroupManager.InvitationMode.FORCE_PULL, selectUser);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectUser.length; i++) {
            if (i == 0) {
                stringBuilder.append(selectUser[i]);
            } else {
                stringBuilder.append("," + selectUser[i]);
            }
        }
        // The server record pairs the group's name with its SDK group id, sent as ChatCode.
        CreateGroupRequest request = new CreateGroupRequest();
        request.setName(ecGroup.getName());
        request.setChatCode(ecGroup.getGroupId());
        OkHttpUtils.postString().nameSpace("im/creategroup").content(request).build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response res = new Gson().fromJson(response, Response.class);
                if (res.getScode() == 200) {
                    // ecGroup is final so this callback can hand the SDK group back to the view.
                    createGroupView.onCreateSuccess(ecGroup);
                } else {
                    createGroupView.onCreateError(res.getRemark());
                }
            }
        });

    }

    @Override
    public void editGroupInfo(final String groupId, final String name, final String content, String Img) {
        // A null or empty Img skips the upload and sends only the id, name and content.
        if (Img == null || TextUtils.isEmpty(Img)) {
            CreateGroupRequest createGroupRequest = new CreateGroupRequest();
            createGroupRequest.setIMGroupOid(groupId);
            createGroupRequest.setName(name);
            createGroupRequest.setContent(content);
            OkHttpUtils.postString().nameSpace("im/editgroup").content(createGroupRequest).build().execute(new CustomStringCallBack(context, true) {
                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    Response res = new Gson().fromJson(response, Response.class);
                    if (res.getScode() == 200) {
                        createGroupView.onEditSuccess();
                    } else {
                        // Edit failures are reported through onCreateError, the same method used
                        // for creation errors.
                        createGroupView.onCreateError(res.getRemark());
                    }
                }
            });

        } else {
            // This local list shadows the member field, which stays untouched here.
            List<String> list = new ArrayList<>();
            list.add(Img);
            UploadImageUtils.getInstance().uploadImage(context, list, new UploadImageUtils.OnUploadComplete() {
                @Override
                public void uploadComplate(List<String> objectKeys) {
                    CreateGroupRequest createGroupRequest = new CreateGroupRequest();
                    createGroupRequest.setIMGroupOid(groupId);
                    createGroupRequest.setName(name);
                    createGroupRequest.setContent(content);
                    createGroupRequest.setImg(objectKeys.get(0));
                    OkHttpUtils.postString().nameSpace("im/editgroup").content(createGroupRequest).build().execute(new CustomStringCallBack(context, true) {
                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            Response res = new Gson().fromJson(response, Response.class);
                            if (res.getScode() == 200) {
                                createGroupView.onEditSuccess();
                            } else {
                                createGroupView.onCreateError(res.getRemark());
                            }
                        }
                    });
                }
            });


        }
    }
}
