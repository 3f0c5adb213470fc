/*
 * Fetches the list of card templates and applies a chosen one. Each request is posted and its
 * reply parsed with Gson. An scode of 200 calls the matching view success method, and any other
 * code passes the server remark to onError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.TemplateRequest;
import com.dormevik.happyselling.bussiness.response.TemplateListResponse;
import com.dormevik.happyselling.contract.TemplateListContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class TemplateListPresenter implements TemplateListContract.Presenter {
    private Context context;
    private TemplateListContract.View view;
    private boolean isShowedDialog = false;

    public TemplateListPresenter(Context context, TemplateListContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestListData() {
        // The template list request carries no fields of its own: an empty Request is posted to
        // card/template.
        Request request = new Request();
        OkHttpUtils.postString()
                .nameSpace("card/template")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String s, int i) {
                        super.onResponse(s, i);
                        TemplateListResponse res = new Gson().fromJson(s, TemplateListResponse.class);
                        if (res.getScode() == 200) {
                            view.onTemplateList(res.getTemplate());
                        } else {
                            view.onError(res.getRemark());
                        }
                    }
                });
    }

    @Override
    public void selecttemplate(TemplateRequest request) {
        OkHttpUtils.postString()
                .nameSpace("card/selecttemplate")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true, "应用中") {
                    @Override
                    public void onResponse(String s, int i) {
                        super.onResponse(s, i);
                        // The caller's request is sent as given. The generic Response is enough
                        // here because only scode and remark are read.
                        Response res = new Gson().fromJson(s, Response.class);
                        if (res.getScode() == 200) {
                            view.selecttemplateSuccess();
                        } else {
                            view.onError(res.getRemark());
                        }
                    }
                });

    }
}
