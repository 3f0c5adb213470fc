/*
 * Posts a top message for an IM group and tells its view whether the server accepted it.
 * addTopMessage fills a TopMessageAddRequest with the group id, content and type, posts it through
 * OkHttpUtils and parses the reply into the shared Response model. Scode 200 calls
 * onAddTopMessageSuccess, and any other code passes the server remark to view.onError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.bussiness.request.TopMessageAddRequest;
import com.dormevik.happyselling.contract.AddTopMessageContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class AddTopMesssagePresernter implements AddTopMessageContract.Presenter {
    private Context context;
    private AddTopMessageContract.View view;

    public AddTopMesssagePresernter(Context context, AddTopMessageContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * No argument is checked; all three go into the request as given.
     */
    @Override
    public void addTopMessage(String grouupId, String content,String type) {
        TopMessageAddRequest request = new TopMessageAddRequest();
        request.setIMGroupOid(grouupId);
        request.setContent(content);
        request.setType(type);
        OkHttpUtils.postString()
                .nameSpace("im/topadd")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Response res = new com.google.gson.Gson().fromJson(response, Response.class);
                        if (res.getScode() == 200) {
                            // Success passes nothing to the view; only failure carries the server
                            // remark.
                            view.onAddTopMessageSuccess();
                        } else {
                            view.onError(res.getRemark());
                        }
                    }
                });
    }
}
