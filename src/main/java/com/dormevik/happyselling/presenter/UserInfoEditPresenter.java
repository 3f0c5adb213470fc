/*
 * Sends edited user details to the server and tells the UserInfoEditContract view whether the edit
 * was accepted.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.UserEditRequest;
import com.dormevik.happyselling.contract.UserInfoEditContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class UserInfoEditPresenter implements UserInfoEditContract.Presenter {
    private Context context;
    private UserInfoEditContract.View view;

    public UserInfoEditPresenter(Context context, UserInfoEditContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * The caller builds the whole UserEditRequest, and this method posts it unchanged to
     * user/edit. On the reply it calls editSuccess when scode is 200, or editError with the
     * server's remark otherwise. It keeps no state, so each call reports on its own.
     */
    @Override
    public void editUserInfo(UserEditRequest request) {
        OkHttpUtils.postString().nameSpace("user/edit").content(request).build().execute(new CustomStringCallBack(context,false){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response res=new Gson().fromJson(response,Response.class);
                if(res.getScode()==200){
                    view.editSuccess();
                }else{
                    view.editError(res.getRemark());
                }
            }
        });
    }
}
