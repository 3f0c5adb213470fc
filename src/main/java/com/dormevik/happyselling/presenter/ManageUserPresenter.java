/*
 * Sends three kinds of management queries to the server and passes either the parsed user list or
 * the server's remark to a view. Each public method puts date and status into a
 * UserSignInfoRequest, posts it to its own path through OkHttpUtils, and parses the whole reply
 * with Gson into UserSignInfoResponse. All three replies go to the same two view callbacks, so the
 * view cannot tell from the call which request produced them. The constructor links the view and
 * the presenter in both directions.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.UserSignInfoRequest;
import com.dormevik.happyselling.bussiness.response.UserSignInfoResponse;
import com.dormevik.happyselling.contract.ManageUserContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class ManageUserPresenter implements ManageUserContract.Presenter{
    /**
     * Held for the presenter's lifetime and passed into each CustomStringCallBack.
     */
    private Context context;
    private ManageUserContract.View view;
    /**
     * The fields are assigned before setPresenter, so anything the view does inside setPresenter
     * already finds them set.
     */
    public ManageUserPresenter(Context context , ManageUserContract.View view){
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }
    /**
     * Nothing is prepared up front; requests are made only when asked for.
     */
    @Override
    public void start() {

    }

    @Override
    public void requestUserSignInfo(String date, String status) {
        UserSignInfoRequest signInfoRequest = new UserSignInfoRequest();
        signInfoRequest.setDate(date);
        signInfoRequest.setStatus(status);
        // Passes false to CustomStringCallBack where the other two requests pass true; apart from
        // that and the path, the three methods are the same.
        OkHttpUtils.postString().nameSpace("manage/usersigninfo")
                .content(signInfoRequest).build().execute(new CustomStringCallBack(context , false){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                UserSignInfoResponse signInfoResponse = gson.fromJson(response , UserSignInfoResponse.class);
                // A code of 200 delivers getUserList(), and any other code delivers getRemark() as
                // the error text. There is no onError override, so on a transport failure this
                // class sends nothing to the view.
                if(signInfoResponse.getScode() == 200){
                    view.onRequestSuccess(signInfoResponse.getUserList());
                }else{
                    view.onRequestError(signInfoResponse.getRemark());
                }
            }
        });
    }

    @Override
    public void reuqestWorkLog(String date, String status) {
        UserSignInfoRequest signInfoRequest = new UserSignInfoRequest();
        signInfoRequest.setDate(date);
        signInfoRequest.setStatus(status);
        OkHttpUtils.postString().nameSpace("manage/workloginfo")
                .content(signInfoRequest).build().execute(new CustomStringCallBack(context , true){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                UserSignInfoResponse signInfoResponse = gson.fromJson(response , UserSignInfoResponse.class);
                if(signInfoResponse.getScode() == 200){
                    view.onRequestSuccess(signInfoResponse.getUserList());
                }else{
                    view.onRequestError(signInfoResponse.getRemark());
                }
            }
        });
    }

    @Override
    public void requestLoginInfo(String date, String status) {
        UserSignInfoRequest signInfoRequest = new UserSignInfoRequest();
        signInfoRequest.setDate(date);
        signInfoRequest.setStatus(status);
        OkHttpUtils.postString().nameSpace("manage/logininfo")
                .content(signInfoRequest).build().execute(new CustomStringCallBack(context , true){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                UserSignInfoResponse signInfoResponse = gson.fromJson(response , UserSignInfoResponse.class);
                if(signInfoResponse.getScode() == 200){
                    view.onRequestSuccess(signInfoResponse.getUserList());
                }else{
                    view.onRequestError(signInfoResponse.getRemark());
                }
            }
        });
    }
}
