/*
 * Loads the user's group list as soon as start is called and passes it to a
 * GroupListContract.View. The request carries only a base Request body. A 200 reply sends the
 * parsed group list to onDataInitSuccess, and any other scode sends the remark to onDataInitError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.response.GroupListResponse;
import com.dormevik.happyselling.contract.GroupListContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

public class GroupListPresenter implements GroupListContract.Presenter {
    private GroupListContract.View groupListView;
    private Context context;

    public GroupListPresenter(Context context, GroupListContract.View groupListView) {
        this.context = context;
        this.groupListView = groupListView;
        groupListView.setPresenter(this);
    }

    @Override
    public void start() {
        OkHttpUtils.postString()
                .nameSpace("im/loadgrouplist")
                .content(new Request()).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                GroupListResponse groupListResponse = new Gson().fromJson(response, GroupListResponse.class);
                if (groupListResponse.getScode() == 200) {
                    groupListView.onDataInitSuccess(groupListResponse.getGroupList());
                } else {
                    groupListView.onDataInitError(groupListResponse.getRemark());
                }
            }
        });
    }
}
