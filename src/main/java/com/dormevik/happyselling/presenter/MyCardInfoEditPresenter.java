/*
 * Saves edited card details to the server and tells the view whether the save worked. The
 * constructor registers the presenter with the view. editCardInfo posts the caller's request as
 * given, then calls editSuccess on status 200 or editError with the remark otherwise.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CardInfoRequest;
import com.dormevik.happyselling.contract.MyCardInfoEditContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class MyCardInfoEditPresenter implements MyCardInfoEditContract.Presenter{

    private MyCardInfoEditContract.View view;
    private Context context;
    public MyCardInfoEditPresenter(Context context, MyCardInfoEditContract.View view){
        this.context=context;
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void start(){

    }

    @Override
    public void editCardInfo(CardInfoRequest request){
        // The caller builds the whole CardInfoRequest, and it is posted unchanged. The callback
        // gets false for the dialog flag plus a message string as a third argument.
        OkHttpUtils.postString().nameSpace("card/save").content(request).build().execute(new CustomStringCallBack(context,false,"正在为你保存") {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response res=new Gson().fromJson(response,Response.class);
                if (res.getScode()==200){
                    view.editSuccess();
                }else {
                    view.editError(res.getRemark());
                }
            }
        });
    }


}
