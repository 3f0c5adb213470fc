/*
 * Sends a card link to the server, either as a new link or as a save of an existing one, and tells
 * a LinkEditContarct.View the result. Both methods pass the caller's LinkEditRequest unchanged and
 * parse the reply as a generic Response. Success goes to editSuccess or saveSuccess, depending on
 * the method. Failures from both methods go to editError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.LinkEditRequest;
import com.dormevik.happyselling.contract.LinkEditContarct;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class LinkEditPresenter implements LinkEditContarct.Presenter {
    private Context context;
    private LinkEditContarct.View view;

    public LinkEditPresenter(Context context, LinkEditContarct.View view) {
        this.context = context;
        this.view = view;
        // Gives the view this presenter through setPresenter so it can call addEditLink and
        // saveLink.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void addEditLink(LinkEditRequest request) {
        // The third argument is a fixed message string given to CustomStringCallBack. saveLink
        // uses the same one.
        OkHttpUtils.postString().nameSpace("card/linkadd").content(request).build().execute(new CustomStringCallBack(context, true, "正在为你保存") {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response res = new Gson().fromJson(response, Response.class);
                if (res.getScode() == 200) {
                    view.editSuccess();
                } else {
                    view.editError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void saveLink(LinkEditRequest request) {
        // The request is sent exactly as the caller built it, so the caller sets every field.
        OkHttpUtils.postString().nameSpace("card/linksave").content(request).build().execute(new CustomStringCallBack(context, true, "正在为你保存") {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response res = new Gson().fromJson(response, Response.class);
                if (res.getScode() == 200) {
                    view.saveSuccess();
                } else {
                    // A failed save reports through editError, the same method addEditLink uses,
                    // so the view has one error path for both.
                    view.editError(res.getRemark());
                }
            }
        });
    }
}
