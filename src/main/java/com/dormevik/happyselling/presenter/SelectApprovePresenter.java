/*
 * Backs a person-selection screen by posting requests through OkHttpUtils, parsing each JSON reply
 * with Gson, and calling the view's success method when scode is 200 or its error method with the
 * server remark otherwise. Besides fetching and saving person lists, it adds members to IM groups
 * both on the server and through GroupMemberService. Group creation is a chain: the SDK creates
 * the group, the cover image is uploaded, then the group is registered on the server. createGroup
 * stores its request in a field that onCreateGroupComplete reads later, so the completion callback
 * relies on createGroup having run first on this same instance.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dormevik.happyselling.bussiness.model.ChatUser;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.bussiness.request.AddMemberRequest;
import com.dormevik.happyselling.bussiness.request.CreateGroupRequest;
import com.dormevik.happyselling.bussiness.request.InviteMemberRequest;
import com.dormevik.happyselling.bussiness.request.SearchColleagueRequest;
import com.dormevik.happyselling.bussiness.request.SelectApproveRequest;
import com.dormevik.happyselling.bussiness.request.SelectReceiverRequest;
import com.dormevik.happyselling.bussiness.response.CreateGroupResponse;
import com.dormevik.happyselling.bussiness.response.PersonResponse;
import com.dormevik.happyselling.bussiness.response.SelectApproveResponse;
import com.dormevik.happyselling.bussiness.response.SelectReceivcerResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.SelectApproveContract;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.GroupSqlManager;
import com.dormevik.happyselling.helper.IMChattingHelper;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.ChatInvite;
import com.dormevik.happyselling.model.GroupInfo;
import com.dormevik.happyselling.model.MyUserData;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.service.GroupMemberService;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements OnCreateGroupListener so that createGroup can pass this presenter to the SDK and
 * receive the result in onCreateGroupComplete.
 */
public class SelectApprovePresenter implements SelectApproveContract.Presenter, ECGroupManager.OnCreateGroupListener {
    private SelectApproveContract.View mView;
    private Context context;
    /**
     * Request from the latest createGroup call, read and modified by the nested callbacks of
     * onCreateGroupComplete; a second createGroup before the first completes replaces it for both.
     */
    private CreateGroupRequest createGroupRequest;
    public SelectApprovePresenter(Context context, SelectApproveContract.View view) {
        mView = view;
        this.context = context;
        // Registers with the view during construction, so the view holds its presenter before
        // start is called.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    //搜索同事
    @Override
    public void requestSearchColleague(String name) {
        SearchColleagueRequest searchColleagueRequest=new SearchColleagueRequest();
        searchColleagueRequest.setName(name);
        // Posts the name filter; on scode 200 the returned persons go to selectApproveSuccess,
        // otherwise the remark goes to singleSelecteError, the same error method the list requests
        // use.
        OkHttpUtils.postString().nameSpace("/persons/personsname").content(searchColleagueRequest).build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                SelectApproveResponse selectApproveResponse=new Gson().fromJson(response,SelectApproveResponse.class);
                LogUtil.e("查询同事:"+response);
                LogUtil.e("选择审批人数据2:"+selectApproveResponse.getPersons());
                if(selectApproveResponse.getScode()==200){
                    mView.selectApproveSuccess(selectApproveResponse.getPersons());
                }else{
                    mView.singleSelecteError(selectApproveResponse.getRemark());
                }
            }
        });
    }

    @Override
    public void inviteMemeber(List<String> addList, String chatCode, String oid, String Uids) {
        // The members are copied into an array because inviteMembers takes a String array; an
        // empty list skips the IM invite, but the server request below is still sent.
        if(addList.size()>0){
            String[] selectUser=new String[addList.size()];
            for (int i=0;i<addList.size();i++){
                selectUser[i]=addList.get(i);
            }
            // Pulls the members straight into the IM group chatCode in FORCE_PULL mode, before and
            // independently of the server call, so this happens even if the server later rejects
            // the request.
            GroupMemberService.inviteMembers(chatCode,"",ECGroupManager.InvitationMode.FORCE_PULL,selectUser);
        }
        // Records the invitation on the server as the meeting oid plus the caller's Uids string,
        // passed through unchanged; the reply decides requestSaveSuccess or requestSaveError.
        InviteMemberRequest request=new InviteMemberRequest();
        request.setOid(oid);
        request.setUids(Uids);
        OkHttpUtils.postString().nameSpace("meeting/invitemember").content(request).build().execute(new CustomStringCallBack(context,true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response res=new Gson().fromJson(response,Response.class);
                if(res.getScode()==200){
                    mView.requestSaveSuccess(res.getRemark());
                }else{
                    mView.requestSaveError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void addMembers(final Group group, final List<Friend> friendList) {
        // One pass builds three outputs: the uid array for the IM invite, a comma-joined uid
        // string for the server, and the names joined with "、" for the group notice. For friends A
        // (uid 1) and B (uid 2) this gives {"1","2"}, "1,2" and "A、B".
        final String[] friends=new String[friendList.size()];
        final StringBuilder toUids=new StringBuilder();
        final StringBuilder groupNotice=new StringBuilder();
        for (int i=0;i<friendList.size();i++){
            friends[i]=friendList.get(i).getToUid();
            if(i==0){
                toUids.append(friendList.get(i).getToUid());
                groupNotice.append(friendList.get(i).getName());
            }else{
                toUids.append(","+friendList.get(i).getToUid());
                groupNotice.append("、"+friendList.get(i).getName());
            }
        }
        AddMemberRequest request=new AddMemberRequest();
        request.setIMGroupOid(group.getOid());
        request.setToUids(toUids.toString());
        OkHttpUtils.postString().nameSpace("im/invitemember").content(request).build().execute(new CustomStringCallBack(context,false) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response res=new Gson().fromJson(response,Response.class);
                if(res.getScode()==200){
                    // Unlike inviteMemeber, the IM invite and the notice happen only after the
                    // server accepts the request.
                    GroupMemberService.inviteMembers(group.getChatCode(),"",ECGroupManager.InvitationMode.FORCE_PULL,friends);
                    // Appends the group name to the joined names to form the join notice, which is
                    // sent into the group as a text message before the view is told of success.
                    handleSendTextMessage(groupNotice.append("已加入“"+group.getName()+"”"),group);
                    mView.requestSaveSuccess(res.getRemark());
                }else{
                    mView.requestSaveError(res.getRemark());
                }
            }
        });
    }
    /**
     * 发送文字消息
     * @param text
     */
    private void handleSendTextMessage(CharSequence text,Group group) {
        // A null text sends nothing; otherwise the message is addressed to the group's chatCode.
        if(text != null) {
            ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
            msg.setTo(group.getChatCode());
            ECTextMessageBody msgBody = new ECTextMessageBody(text.toString());
            msg.setBody(msgBody);

            // The user data carries the sender's nickname and head image from Constants.user, the
            // group's name and image, and the notice text, serialized to JSON below.
            MyUserData myUserData =new MyUserData();
            ChatUser chatUser=new ChatUser();
            chatUser.setNickName(Constants.user.getName());
            chatUser.setHeadImg(Constants.user.getHeadimg());

            myUserData.setChatUser(chatUser);

            GroupInfo groupInfo=new GroupInfo();
            groupInfo.setGroupName(group.getName());
            groupInfo.setGroupImg(group.getUrl());
            myUserData.setGroupInfo(groupInfo);

            myUserData.setGroupNotice(text.toString());
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            msg.setUserData(gson.toJson(myUserData));

            try {
                // 通过发送消息接口发送一条消息
                long rowId = IMChattingHelper.sendECMessage(msg, null);
                msg.setId(rowId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //拿人员列表
    @Override
    public void requestSelectApprove() {
        // Sends an empty Request body; the department list from the reply goes to
        // singleSelecteSuccess.
        OkHttpUtils.postString().nameSpace("persons/departmentandperson").content(new Request()).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                PersonResponse Response=new Gson().fromJson(response,PersonResponse.class);
                LogUtil.ee("选择审批人数据1:"+response);
                if(Response.getScode()==200){
                    mView.singleSelecteSuccess(Response.getDep());
                }else{
                    mView.singleSelecteError(Response.getRemark());
                }
            }
        });
    }

    //根据style选择请求的人员列表接口
    @Override
    public void requestSummary(String Oid, String style) {
        SelectApproveRequest request=new SelectApproveRequest();
        request.setOid(Oid);
        // style picks the endpoint: "2" gives newsummarymemberlist, "3" newmemberlist, "4", "5",
        // "6" or "10" newmyfriends, "7" meetingmember; for any other style url stays empty. For
        // example, style "5" with an Oid posts to /im/newmyfriends.
        String url="";
        if("2".equals(style)){
            url="/meeting/newsummarymemberlist";
        } else if("3".equals(style)){
            url="/meeting/newmemberlist";
        } else if("4".equals(style)||"5".equals(style)||"6".equals(style)||"10".equals(style)){
            url="/im/newmyfriends";
        } else if("7".equals(style)){
            url="/meeting/meetingmember";
        }
        OkHttpUtils.postString().nameSpace(url).content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Every style's reply is parsed as a PersonResponse and reported through the same
                // singleSelecteSuccess and singleSelecteError methods.
                PersonResponse Response=new Gson().fromJson(response,PersonResponse.class);
                LogUtil.ee("选人返回的数据:"+Response.getDep());
                if(Response.getScode()==200){
                    mView.singleSelecteSuccess(Response.getDep());
                }else{
                    mView.singleSelecteError(Response.getRemark());
                }

            }
        });
    }

    @Override
    public void requestSave(String Oid, String Uids) {
        SelectReceiverRequest request=new SelectReceiverRequest();
        request.setOid(Oid);
        request.setUids(Uids);
        // Saves the selected Uids for Oid through the same endpoint that
        // SelectReceiverPresenter.requestSave uses; the reply is parsed as
        // SelectReceivcerResponse.
        OkHttpUtils.postString().nameSpace("/meeting/summarymembersub").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                SelectReceivcerResponse Response=new Gson().fromJson(response,SelectReceivcerResponse.class);
                LogUtil.e("抄送保存:"+response);
                LogUtil.e("抄送保存22:"+Response.getMember());
                if(Response.getScode()==200){
                    mView.requestSaveSuccess(Response.getRemark());
                }else{
                    mView.requestSaveError(Response.getRemark());
                }
            }
        });
    }

    @Override
    public void createGroup(CreateGroupRequest createGroupRequest) {
        // The request is kept for onCreateGroupComplete, which the SDK calls later; the group is
        // created with the current client user as owner.
        this.createGroupRequest=createGroupRequest;
        ECGroup group = new ECGroup();
        group.setName(createGroupRequest.getName());
        group.setScope(ECGroup.Scope.NORMAL_SENIOR);
        group.setPermission(ECGroup.Permission.AUTO_JOIN);
        group.setOwner(CCPAppManager.getClientUser().getUserId());
        group.setIsDiscuss(false);
        group.setIsDismiss(false);
        ECGroupManager ecGroupManager=SDKCoreHelper.getECGroupManager();
        ecGroupManager.createGroup(group,this);
    }

    @Override
    public void onCreateGroupComplete(ECError ecError, final ECGroup ecGroup) {
        // Only errorCode 200 continues the chain; any other code shows a toast with the code, and
        // the view receives no callback.
        if(ecError.errorCode==200){
            List<String> paths=new ArrayList<String>();
            // Only the request's single image path is uploaded, and the first returned object key
            // later replaces that local path in the request.
            paths.add(createGroupRequest.getImg());
            UploadImageUtils.getInstance().uploadImage(context, paths, new UploadImageUtils.OnUploadComplete() {
                @Override
                public void uploadComplate(List<String> objectKeys) {
                    // The group is inserted into the local table before the server call, so the
                    // local record exists even if server registration fails.
                    GroupSqlManager.insertGroup(ecGroup, true, false,false);
                    // The server request is completed with the SDK group id as chatCode and the
                    // uploaded key as img before it is posted.
                    createGroupRequest.setChatCode(ecGroup.getGroupId());
                    createGroupRequest.setImg(objectKeys.get(0));
                    OkHttpUtils.postString().nameSpace("ims/creategroup").content(createGroupRequest).build().execute(new CustomStringCallBack(context, false) {
                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            CreateGroupResponse res=new Gson().fromJson(response,CreateGroupResponse.class);
                            if(res.getScode()==200){
                                // The invite combines the server's oid and url with the SDK group
                                // id and the requested name, with type "1", and is handed to
                                // createGroupSuccesss.
                                ChatInvite chatInvite=new ChatInvite();
                                chatInvite.setGroupId(res.getResult().getOid());
                                chatInvite.setGroupName(createGroupRequest.getName());
                                chatInvite.setGroupCode(ecGroup.getGroupId());
                                chatInvite.setGroupImg(res.getResult().getUrl());
                                chatInvite.setType("1");
                                mView.createGroupSuccesss(chatInvite);
                            }else{
                                mView.createGroupError(res.getRemark());
                            }
                        }
                    });
                }
            });
        }else{
            ToastUtil.show("创建群组失败["+ecError.errorCode+"]");
        }
    }
}
