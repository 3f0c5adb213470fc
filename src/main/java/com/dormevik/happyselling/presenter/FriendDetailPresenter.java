/*
 * Drives a friend detail screen: loading one friend's profile, adding them as a friend and
 * deleting them. Each action is a string POST through OkHttpUtils to a nameSpace path. Every reply
 * is parsed with Gson, and a Scode of 200 goes to the matching success method on the contract
 * view, while any other code goes to onError with the server's Remark. Deletion adds a second
 * step: after the view is told of success, the friend's stored chat messages are removed through
 * IMessageSqlManager. The constructor registers the presenter with the view, so the view holds it
 * from construction on.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.AddFriendRequest;
import com.dormevik.happyselling.bussiness.request.FriendDetailRequest;
import com.dormevik.happyselling.bussiness.response.FriendDetailResponse;
import com.dormevik.happyselling.contract.FriendDetailContract;
import com.dormevik.happyselling.helper.IMessageSqlManager;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import okhttp3.Call;

public class FriendDetailPresenter implements FriendDetailContract.Presenter{

    private Context context;
    private FriendDetailContract.View friendDetailView;
    public FriendDetailPresenter(Context context, FriendDetailContract.View friendDetailView){
        this.context = context;
        this.friendDetailView = friendDetailView;
        // The presenter hands itself to the view here, so the view can call addFriend,
        // requestFriendDetail or deleteFriend as soon as construction returns.
        this.friendDetailView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void addFriend(String toUid) {
        AddFriendRequest request = new AddFriendRequest();
        request.setToUid(toUid);
        OkHttpUtils.postString().
                nameSpace("im/addfriend")
                .content(request).build().
                execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Response res = new Gson().fromJson(response,Response.class);
                        // Only Scode 200 counts as success; every other code reaches the view only
                        // as the Remark text.
                        if(res.getScode() == 200){
                            friendDetailView.addFriendSucess();
                        }else{
                            friendDetailView.onError(res.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestFriendDetail(String toUid) {
        FriendDetailRequest request = new FriendDetailRequest();
        // The detail request carries the target id as Oid, while the add and delete requests send
        // it as ToUid.
        request.setOid(toUid);
        OkHttpUtils.postString().
                nameSpace("im/loadfriend").
                content(request).build().
                execute(new CustomStringCallBack(context,true) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                FriendDetailResponse res = new Gson().fromJson(response, FriendDetailResponse.class);
                if (res.getScode() == 200) {
                    friendDetailView.onFriendDetailSuccess(res.getFriend());
                } else {
                    friendDetailView.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void deleteFriend(final String toUid) {
        // Deletion reuses the AddFriendRequest body, so the server receives the same ToUid field
        // as for adding.
        AddFriendRequest request = new AddFriendRequest();
        request.setToUid(toUid);
        OkHttpUtils.postString().nameSpace("im/delfriend").content(request).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Response res = new Gson().fromJson(response, Response.class);
                        if (res.getScode() == 200) {
                            friendDetailView.onDeleteSuccess();
                            // Local messages are removed only after the server returns 200 and
                            // after the view has been told; a failed delete leaves them in place.
                            deleteConversation(toUid);
                        } else {
                            friendDetailView.onError(res.getRemark());
                        }
                    }
                });
    }

    /**
     * Runs IMessageSqlManager.deleteChattingMessage for the friend's id inside a Runnable posted
     * through a fresh ECHandlerHelper, rather than directly in the network callback.
     */
    private void deleteConversation(final String toUid){
        ECHandlerHelper handlerHelper = new ECHandlerHelper();
        handlerHelper.postRunnOnThead(new Runnable() {
            @Override
            public void run() {
                IMessageSqlManager.deleteChattingMessage(toUid);
            }
        });
    }
}
