/*
 * Loads, for one group chat message, the list of members in the requested read state and passes it
 * to the view. queryReadData builds a ChatReadRequest, posts it to "im/GetYdWd", and parses the
 * reply with Gson. scode 200 delivers the list, and any other code delivers the remark.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ChatReadRequest;
import com.dormevik.happyselling.bussiness.response.ChatReadResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.ChatReadDataContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

/**
 * 群聊已读未读
 *
 */
public class ChatReadPresenter implements ChatReadDataContract.Presenter {

    private Context context;
    private ChatReadDataContract.View view;

    public ChatReadPresenter(Context context, ChatReadDataContract.View view) {
        this.context = context;
        this.view = view;

        // Registers this presenter with the view before any query can be made.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void queryReadData(String type, String msgID) {
        ChatReadRequest request = new ChatReadRequest();
        request.setType(type);
        request.setMsgid(msgID);
        // The current user's oid is read from the global Constants.user, which must already be set
        // when a query is made.
        request.setUsername(Constants.user.getOid());

        OkHttpUtils.postString()
                .nameSpace("im/GetYdWd")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        Gson gson = new Gson();
                        ChatReadResponse result = gson.fromJson(response, ChatReadResponse.class);
                        // Only 200 delivers the list. Other codes send the server remark to
                        // onError.
                        if (result.getScode() == 200) {
                            view.onSuccess(result.getList());
                        } else {
                            view.onError(result.getRemark());
                        }
                    }
                });
    }

}
