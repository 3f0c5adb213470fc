/*
 * Loads the manage screen's summary for a date and passes it to a ManageContract.View. The
 * constructor registers the presenter with the view. requestData posts the date to manage/index,
 * parses the reply with Gson, and hands getData to onRequestSuccess when scode is 200, or the
 * remark to onRequestError otherwise.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ManageDataRequest;
import com.dormevik.happyselling.bussiness.response.ManageResponse;
import com.dormevik.happyselling.contract.ManageContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class ManagePresenter implements ManageContract.Presenter{

    private ManageContract.View view;
    private Context context;

    public ManagePresenter(Context context,ManageContract.View view){
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start(){
    }

    @Override
    public void requestData(String date){
        ManageDataRequest request = new ManageDataRequest();
        request.setDate(date);
        // Only the date is set on the request, and it is sent exactly as the caller gives it.
        OkHttpUtils.postString().nameSpace("manage/index").content(request).build()
                .execute(new CustomStringCallBack(context,true){
                    @Override
                    public void onResponse(String response,int id){
                        super.onResponse(response,id);
                        ManageResponse res = new Gson().fromJson(response,ManageResponse.class);
                        // scode is compared as an int after Gson parsing; any value other than 200
                        // counts as a failure.
                        if(res.getScode() == 200){
                            view.onRequestSuccess(res.getData());
                        }else{
                            view.onRequestError(res.getRemark());
                        }
                    }
                });
    }

}
