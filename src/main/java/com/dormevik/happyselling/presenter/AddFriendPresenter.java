/*
 * Presenter for the add-contact screen with two independent server calls. addFriend posts the
 * target user's id to the IM add-friend endpoint and reports plain success or the server remark.
 * requestfriendDetail loads a community user's profile by oid and hands it to the view. Both parse
 * the reply with Gson and treat code 200 as success. Every other code goes to the same onError
 * callback, so the view must tell the two failures apart by context. The view is bound during
 * construction.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.AddFriendRequest;
import com.dormevik.happyselling.bussiness.request.AddFriendsRequest;
import com.dormevik.happyselling.bussiness.response.CommunityUserResponse;
import com.dormevik.happyselling.contract.AddFriendContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

/**
 * 添加联系人
 */
public class AddFriendPresenter implements AddFriendContract.Presenter {
    private AddFriendContract.View view;
    private Context context;

    public AddFriendPresenter(Context context, AddFriendContract.View views) {
        this.view = views;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void addFriend(String oid) {
        AddFriendRequest addFriendRequest = new AddFriendRequest();
        // The oid argument is sent as the recipient id; the reply is read only for its code and
        // remark, so no friend data comes back.
        addFriendRequest.setToUid(oid);
        OkHttpUtils
                .postString()
                .nameSpace("im/addfriend")
                .content(addFriendRequest)
                .build()
                .execute(
                        new CustomStringCallBack(context,true) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Defers to the base callback; network failures never reach
                                // view.onError from here, only non-200 replies do.
                                super.onError(call, e, id);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                super.onResponse(response, id);
                                Response response1 = new Gson().fromJson(response, Response.class);
                                if (response1.getScode() == 200) {
                                    view.addFriendSuccess();

                                } else {
                                    view.onError(response1.getRemark());
                                }
                            }
                        }
                );
    }

    @Override
    public void requestfriendDetail(String oid) {
        // Uses a different request type than addFriend, carrying the id as oid rather than as a
        // recipient id.
        AddFriendsRequest request = new AddFriendsRequest();
        request.setOid(oid);
        OkHttpUtils
                .postString()
                .nameSpace("community/loaduserinfo")
                .content(request)
                .build()
                .execute(
                        new CustomStringCallBack(context,true) {
                            @Override
                            public void onResponse(String response, int id) {
                                super.onResponse(response, id);
                                CommunityUserResponse response1 = new Gson().fromJson(response, CommunityUserResponse.class);
                                if (response1.getScode() == 200) {
                                    view.onFriendDetail(response1.getUser());
                                } else {
                                    view.onError(response1.getRemark());
                                }
                            }
                        }
                );
    }
}
