/*
 * Saves a group's edited name, description and image to the server and tells a
 * GroupEditContract.View whether it worked. editGroupInfo builds one request and posts it. The
 * reply is parsed as a generic Response: scode 200 calls onEditSuccess, and any other code passes
 * the server remark to onEditError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.GroupEditRequest;
import com.dormevik.happyselling.contract.GroupEditContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class GroupEditPresenter implements GroupEditContract.Presenter {
    private GroupEditContract.View groupEditView;
    private Context context;

    public GroupEditPresenter(Context context, GroupEditContract.View groupEditView) {
        this.context = context;
        this.groupEditView = groupEditView;
        // Hands this presenter to the view so that the view can call editGroupInfo.
        groupEditView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void editGroupInfo(String groupId, String name, String content, String img) {
        GroupEditRequest request = new GroupEditRequest();
        request.setIMGroupOid(groupId);
        request.setName(name);
        request.setContent(content);
        request.setImg(img);
        OkHttpUtils.postString()
                .nameSpace("im/editgroup")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Response res = new Gson().fromJson(response, Response.class);
                        if (res.getScode() == 200) {
                            groupEditView.onEditSuccess();
                        } else {
                            groupEditView.onEditError(res.getRemark());
                        }
                    }
                });
    }
}
