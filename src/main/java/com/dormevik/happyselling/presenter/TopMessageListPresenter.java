/*
 * Loads the pinned messages of one IM group and marks them read on the server. Both requests send
 * the group id as IMGroupOid and pass false to CustomStringCallBack. Only the list call parses its
 * reply and notifies the view.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.TopListRequest;
import com.dormevik.happyselling.bussiness.response.TopListResponse;
import com.dormevik.happyselling.contract.TopMessageListContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class TopMessageListPresenter implements TopMessageListContract.Presenter {
    private Context context;
    private TopMessageListContract.View view;

    public TopMessageListPresenter(Context context, TopMessageListContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 置顶消息列表
     *
     * @param groupId
     */
    @Override
    public void requestTopMessageList(String groupId) {
        TopListRequest request = new TopListRequest();
        request.setIMGroupOid(groupId);
        OkHttpUtils.postString()
                .nameSpace("im/toplist")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        TopListResponse topListResponse = new Gson().fromJson(response, TopListResponse.class);
                        if (topListResponse.getScode() == 200) {
                            view.requestTopListSuccess(topListResponse.getTopList());
                        } else {
                            view.onError(topListResponse.getRemark());
                        }
                    }
                });
    }

    /**
     * The reply is handed only to the base callback. The view is never notified, whatever the
     * scode.
     */
    @Override
    public void requestTopMessageRead(String groupId) {
        TopListRequest request = new TopListRequest();
        request.setIMGroupOid(groupId);
        OkHttpUtils.postString()
                .nameSpace("im/topread")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                    }
                });
    }
}
