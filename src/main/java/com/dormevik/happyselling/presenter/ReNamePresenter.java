/*
 * Sends a rename request to the server and reports the outcome to a ReNameContract.View. The
 * constructor registers the presenter with the view through setPresenter. rename posts the given
 * ReNameRequest with true as CustomStringCallBack's second argument, parses the reply into
 * Response2 with Gson, and calls onSuccess or onError depending on its scode.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ReNameRequest;
import com.dormevik.happyselling.contract.ReNameContract;
import com.dormevik.happyselling.model.Response2;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

public class ReNamePresenter implements ReNameContract.Presenter{
    private Context context;
    private ReNameContract.View view;
    public ReNamePresenter(Context context,ReNameContract.View view){
        this.context = context;
        this.view = view;
        view.setPresenter(this);

    }
    @Override
    public void start() {

    }

    @Override
    public void rename(ReNameRequest reNameRequest) {
        OkHttpUtils.postString().url("https://www.shop.example/v1/clouddisk/ReplaysName")
                .content(reNameRequest)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String json, int id) {
                        super.onResponse(json, id);
                        Response2 responses = new Gson().fromJson(json,Response2.class);
                        // Only scode "200" counts as success; for any other code the view shows
                        // the server's remark.
                        if (responses.getScode().equals("200")){
                            view.onSuccess("修改成功");
                        }else {
                            view.onError(responses.getRemark());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }
}
