/*
 * Fetches the user's card view link and passes it to the view. The constructor registers the
 * presenter. requestCardDetail posts a default request without a dialog, reads the reply as
 * CardShareResponse, and calls onCardDetail with the url on status 200. Otherwise it calls onError
 * with the remark.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.response.CardShareResponse;
import com.dormevik.happyselling.contract.MyCardContarct;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.umeng.socialize.utils.Log;

public class MyCardPresenter implements MyCardContarct.Presenter {

    private MyCardContarct.View view;
    private Context context;

    public MyCardPresenter(Context context, MyCardContarct.View view){
        this.context=context;
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void requestCardDetail() {
        OkHttpUtils.postString().nameSpace("card/view").content(new Request()).build().execute(new CustomStringCallBack(context,false) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The reply is parsed with the same CardShareResponse type as the share endpoint,
                // and only its url is used.
                CardShareResponse res=new Gson().fromJson(response,CardShareResponse.class);
                if (res.getScode()==200){
                    view.onCardDetail(res.getUrl());
                   Log.d("CardShareResponse","CardShareResponse"+response);
                }else {
                    view.onError(res.getRemark());
                }
            }
        });
    }

}
