/*
 * Fetches the friend list when start() is called. It posts an empty Request to the im/loadfriends
 * path and parses the reply with Gson into a FriendListResponse. When Scode is 200 the list goes
 * to the view's onDataInit; otherwise the Remark goes to onDataInitError. The constructor
 * registers the presenter with the view, so the view triggers the load by calling start().
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.response.FriendListResponse;
import com.dormevik.happyselling.contract.FriendListContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

public class FriendListPresenter implements FriendListContract.Presenter{

    private Context context;
    private FriendListContract.View friendListView;
    public FriendListPresenter(Context context,FriendListContract.View friendListView){
        this.context = context;
        this.friendListView = friendListView;
        this.friendListView.setPresenter(this);
    }
    @Override
    public void start() {
        // Each call to start() issues a new request, so calling it again reloads the list from the
        // server.
        OkHttpUtils.postString().nameSpace("im/loadfriends").
                content(new Request()).build().execute(new CustomStringCallBack(context,true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                FriendListResponse friendListResponse = new Gson().fromJson(response,FriendListResponse.class);
                if(friendListResponse.getScode() == 200){
                    friendListView.onDataInit(friendListResponse.getFirendList());
                }else{
                    friendListView.onDataInitError(friendListResponse.getRemark());
                }
            }
        });
    }
}
