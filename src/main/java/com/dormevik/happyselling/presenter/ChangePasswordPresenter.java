/*
 * Sends a password change to user/editpass on behalf of a ChangePasswordContract.View and reports
 * the outcome back to it. The constructor registers the presenter with the view. changePassword
 * posts the old and new passwords, then maps scode 200 to onChangePasswordSuccess and any other
 * code to onChangePasswordError with the server's remark.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ChangePasswordRequest;
import com.dormevik.happyselling.contract.ChangePasswordContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class ChangePasswordPresenter implements ChangePasswordContract.Presenter{

    private Context context;
    private ChangePasswordContract.View changePasswordView;

    public ChangePasswordPresenter(Context context, ChangePasswordContract.View changePasswordView) {
        this.context = context;
        this.changePasswordView = changePasswordView;

        changePasswordView.setPresenter(this);
    }

    /**
     * Does nothing; no request is made until changePassword is called.
     */
    @Override
    public void start() {

    }

    /**
     * The old password goes into the pwd field and the new one into npwd; both are sent as given.
     */
    @Override
    public void changePassword(String oldPassword, String newPassword) {
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.setPwd(oldPassword);
        request.setNpwd(newPassword);
        OkHttpUtils.
                postString().
                nameSpace("user/editpass").content(request).
                build().
                execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Only scode and remark are read from the reply, through the shared
                        // Response model.
                        Response res = new Gson().fromJson(response,Response.class);
                        if (res.getScode() == 200){
                            changePasswordView.onChangePasswordSuccess();
                        }else{
                            changePasswordView.onChangePasswordError(res.getRemark());
                        }
                    }
                });
    }
}
