/*
 * Fetches the current user's profile, stores it in the shared Constants.user field and saves its
 * session ID, then notifies the UserInfoContract view.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.response.LoginResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.UserInfoContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class UserInfoPresenter implements UserInfoContract.Presenter {

    private Context context;
    private UserInfoContract.View view;

    public UserInfoPresenter(Context context, UserInfoContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestData() {
        // No fields are set on the request; it is posted exactly as constructed.
        Request request=new Request();
        OkHttpUtils.postString().nameSpace("user").content(request).build().execute(new CustomStringCallBack(context,false){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                LoginResponse res=new Gson().fromJson(response,LoginResponse.class);
                if(res.getScode()==200){
                    // Order matters here. Constants.user must be assigned before its session ID is
                    // read on the next lines, and because commit writes synchronously, the session
                    // ID is already saved when requestSuccess runs.
                    Constants.user=res.getUser();
                    SharedPreferences s=context.getSharedPreferences("session", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = s.edit();
                    edit.putString("sessionId",Constants.user.getSessionID());
                    edit.commit();
                    view.requestSuccess();
                }else{
                    view.requestError(res.getRemark());
                }
            }
        });
    }
}
