/*
 * Lists the user's card comments and deletes single comments. requestCardComment posts a paged
 * request and hands the parsed reply list to the view. requestDeleteComment posts one comment oid
 * and reports success without data. Both send any non-200 remark to the same onError callback. The
 * constructor registers the presenter with the view before either method is used.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CardCommentRequest;
import com.dormevik.happyselling.bussiness.request.DeleteCardCommentRequest;
import com.dormevik.happyselling.bussiness.response.CardCommentResponse;
import com.dormevik.happyselling.contract.MyCardCommentContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

public class MyCardCommentPresenter implements MyCardCommentContract.Presenter {

    private MyCardCommentContract.View view;
    private Context context;
    public MyCardCommentPresenter(Context context, MyCardCommentContract.View view){
        this.context=context;
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void start(){

    }

    @Override
    public void requestCardComment(int Page) {
        CardCommentRequest request=new CardCommentRequest();
        request.setPage(""+Page);
        // The page number is sent as a string, so page 3 becomes "3". Every page asks for 10
        // items.
        request.setShowCount("10");
        OkHttpUtils.postString().nameSpace("card/replylist").content(request).build().execute(new CustomStringCallBack(context,true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A transport failure still reaches the view, as a fixed network-error message, so
                // the screen gets a callback even when no reply arrives.
                view.onError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CardCommentResponse res=new Gson().fromJson(response,CardCommentResponse.class);
                if (res.getScode()==200){
                    view.onMyCardComment(res.getReplys());
                }else {
                    view.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void requestDeleteComment(String oid){
        DeleteCardCommentRequest request=new DeleteCardCommentRequest();
        request.setOid(oid);
        // This request overrides only onResponse. Only a parsed reply leads to
        // onDeleteCommentSuccess or onError.
        OkHttpUtils.postString().nameSpace("card/delreply").content(request).build().execute(new CustomStringCallBack(context,true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The reply is parsed as the generic Response because only its status code and
                // remark are read.
                Response res=new Gson().fromJson(response,Response.class);
                if (res.getScode()==200){
                    view.onDeleteCommentSuccess();
                }else {
                    view.onError(res.getRemark());
                }
            }
        });
    }


}
