/*
 * Sends group-related requests for a group detail screen and reports each outcome to a single
 * GroupDetailContract.View. Each public method builds a request object, posts it to a server
 * namespace through OkHttpUtils, and parses the reply with Gson inside a CustomStringCallBack. A
 * reply whose scode is 200 goes to a view success method, and any other code sends its remark to
 * onError. Exiting or dismissing a group also updates the local GroupService, but only after the
 * server accepts. The presenter holds no state between calls except the view and context it was
 * built with.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CommonOidRequest;
import com.dormevik.happyselling.bussiness.request.ExitGroupRequest;
import com.dormevik.happyselling.bussiness.request.GroupInfoRequest;
import com.dormevik.happyselling.bussiness.request.SearchOpRequest;
import com.dormevik.happyselling.bussiness.response.GroupInfoResponse;
import com.dormevik.happyselling.bussiness.response.MemberListResponse;
import com.dormevik.happyselling.contract.GroupDetailContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.service.GroupService;

public class GroupDetailPresenter implements GroupDetailContract.Presenter {
    /**
     * The view that receives every result. It is set once in the constructor and never replaced.
     */
    private GroupDetailContract.View groupDetailView;
    /**
     * The context passed to every CustomStringCallBack this presenter creates.
     */
    private Context context;

    /**
     * Wires the two objects in both directions: the presenter keeps the view, and the view is
     * handed this presenter through setPresenter.
     */
    public GroupDetailPresenter(Context context, GroupDetailContract.View groupDetailView) {
        this.context = context;
        this.groupDetailView = groupDetailView;
        groupDetailView.setPresenter(this);
    }

    /**
     * Does nothing, so nothing loads on start. Data arrives only when the view calls one of the
     * request methods.
     */
    @Override
    public void start() {

    }

    @Override
    public void requestGroupDetail(String ChatCode) {
        // Identifies the group by chat code alone and leaves the group oid field unset.
        GroupInfoRequest groupInfoRequest = new GroupInfoRequest();
        groupInfoRequest.setChatCode(ChatCode);
        OkHttpUtils.postString()
                .nameSpace("ims/groupinfo")
                .content(groupInfoRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                GroupInfoResponse groupInfoResponse = new Gson().fromJson(response, GroupInfoResponse.class);
                // 200 is the only success code. Any other code, for example 500, sends the
                // server's remark to onError, and onDataInit is not called.
                if (groupInfoResponse.getScode() == 200) {
                    groupDetailView.onDataInit(groupInfoResponse.getGroup());
                } else {
                    groupDetailView.onError(groupInfoResponse.getRemark());
                }
            }
        });
    }

    @Override
    public void requestGroupDetailWithId(String groupOid) {
        // Posts to the same endpoint as requestGroupDetail and handles the reply the same way, but
        // keys the group by its oid instead of its chat code.
        GroupInfoRequest groupInfoRequest = new GroupInfoRequest();
        groupInfoRequest.setIMGroupOid(groupOid);
        OkHttpUtils.postString()
                .nameSpace("ims/groupinfo")
                .content(groupInfoRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                GroupInfoResponse groupInfoResponse = new Gson().fromJson(response, GroupInfoResponse.class);
                if (groupInfoResponse.getScode() == 200) {
                    groupDetailView.onDataInit(groupInfoResponse.getGroup());
                } else {
                    groupDetailView.onError(groupInfoResponse.getRemark());
                }
            }
        });
    }

    @Override
    public void exitGroup(String groupOid, final String chatCode) {
        // The server request needs only the group oid. The chatCode is final because the callback
        // uses it later for the local GroupService call.
        ExitGroupRequest request = new ExitGroupRequest();
        request.setIMGroupOid(groupOid);
        OkHttpUtils.postString()
                .nameSpace("im/exitgroup")
                .content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response res = new Gson().fromJson(response, Response.class);
                // GroupService.quitGroup runs only on a 200 reply, so a rejected exit leaves the
                // local group untouched.
                if (res.getScode() == 200) {
                    /**调用服务退出群组**/
                    GroupService.quitGroup(chatCode);

                    // The view hears of success only after the local quit call has returned.
                    groupDetailView.onExitGroupSuccess();
                } else {
                    groupDetailView.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void dismissGroup(String groupOid, final String chatCode) {
        // Uses the same request type and oid field as exitGroup but posts to the disband endpoint.
        ExitGroupRequest request = new ExitGroupRequest();
        request.setIMGroupOid(groupOid);
        OkHttpUtils.postString()
                .nameSpace("im/disbandgroup")
                .content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response res = new Gson().fromJson(response, Response.class);
                // As in exitGroup, the local GroupService.disGroup runs only after the server
                // returns 200, and before the view is told.
                if (res.getScode() == 200) {
                    /**调用服务解散群组**/
                    GroupService.disGroup(chatCode);

                    groupDetailView.onDismissGroupSuccess();
                } else {
                    groupDetailView.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void requestSearchOp(String groupId, String search) {
        // The group id goes in the oid field and the search text goes in search. A success reply
        // carries no data; the view is only signalled.
        SearchOpRequest request = new SearchOpRequest();
        request.setOid(groupId);
        request.setSearch(search);
        OkHttpUtils.postString()
                .nameSpace("ims/SearchOp")
                .content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response res = new Gson().fromJson(response, Response.class);
                if (res.getScode() == 200) {
                    groupDetailView.onSearchOpSuccess();
                } else {
                    groupDetailView.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void requestJoinGroup(String groupOid, boolean isInvite) {
        CommonOidRequest request = new CommonOidRequest();
        request.setOid(groupOid);

        // The isInvite flag only selects the endpoint. true posts to JoinGroup and false posts to
        // ApplyJoinGroup, with the same oid request. Both paths report success through
        // onApplySuccess, so the view cannot tell which one ran.
        if (isInvite) {
            OkHttpUtils.postString()
                    .nameSpace("ims/JoinGroup")
                    .content(request).build().execute(new CustomStringCallBack(context, true) {
                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    Response res = new Gson().fromJson(response, Response.class);
                    if (res.getScode() == 200) {
                        groupDetailView.onApplySuccess();
                    } else {
                        groupDetailView.onError(res.getRemark());
                    }
                }
            });
        } else {
            OkHttpUtils.postString()
                    .nameSpace("ims/ApplyJoinGroup")
                    .content(request).build().execute(new CustomStringCallBack(context, true) {
                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    Response res = new Gson().fromJson(response, Response.class);
                    if (res.getScode() == 200) {
                        groupDetailView.onApplySuccess();
                    } else {
                        groupDetailView.onError(res.getRemark());
                    }
                }
            });
        }


    }
    
    @Override
    public void loadMemberList(String groupId) {
        GroupInfoRequest request = new GroupInfoRequest();
        // The groupId argument is placed in the chat code field.
        // GroupMemberListPresenter.loadMemberList puts its argument in the group oid field
        // instead, so callers must pass the matching kind of id.
        request.setChatCode(groupId);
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
                            // The member list goes to a view method with the same name as the one
                            // that receives group info in requestGroupDetail.
                            groupDetailView.onDataInit(res.getMember());
                        } else {
                            groupDetailView.onError(res.getRemark());
                        }
                    }
                });
    }
    
}
