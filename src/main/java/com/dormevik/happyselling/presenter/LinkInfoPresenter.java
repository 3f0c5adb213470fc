/*
 * Sends three link operations to the server for a LinkInfoContarct view: fetching the link list,
 * deleting one entry, and posting an oids string to card/linksoft. Each method fills a request
 * object, posts it through OkHttpUtils under a path namespace, and parses the reply with Gson in
 * the callback. A scode of 200 counts as success and calls the matching view method; any other
 * scode sends the server's remark to view.onError. The context and view are set once in the
 * constructor and used by every callback.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.LinkListRequest;
import com.dormevik.happyselling.bussiness.request.LinkSoftRequest;
import com.dormevik.happyselling.bussiness.response.LinkListResponse;
import com.dormevik.happyselling.contract.LinkInfoContarct;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

public class LinkInfoPresenter implements LinkInfoContarct.Presenter{

    private Context context;
    /**
     * Receives every success and error result; it is set in the constructor and never replaced.
     */
    private LinkInfoContarct.View view;

    public LinkInfoPresenter(Context context, LinkInfoContarct.View view) {
        this.context = context;
        this.view = view;
        // Registers this presenter with the view during construction, so the view must already
        // accept setPresenter when the presenter is built.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getLinkList(String oid,boolean show) {
        LinkListRequest request = new LinkListRequest();
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("card/linklist")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, show) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        LinkListResponse linkListResponse = gson.fromJson(response, LinkListResponse.class);
                        // Success depends only on scode in the body, not on the transport result.
                        // For example, a body with scode 500 reaches onError with its remark, and
                        // the list view is left as it was.
                        if (linkListResponse.getScode() == 200) {
                            view.onLinkList(linkListResponse);
                            // Logs the raw body only after the view already has the parsed list.
                            LogUtil.e("CardShareResponse","CardShareResponse"+response);
                        } else {
                            view.onError(linkListResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void LinkDelete(String oid) {
        LinkListRequest request = new LinkListRequest();
        // Delete reuses the list request type and sends just the single oid.
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("card/linkdel")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        Response remindListResponse = gson.fromJson(response, Response.class);
                        if (remindListResponse.getScode() == 200) {
                            view.onLinkDeleteSuccess();
                        } else {
                            view.onError(remindListResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void LinkSoft(String oids) {
        LinkSoftRequest request = new LinkSoftRequest();
        // oids is sent as one string, with no splitting or checking here.
        request.setOids(oids);
        OkHttpUtils.postString()
                .nameSpace("card/linksoft")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        // Uses the plain Response type because only scode and remark are read.
                        Response remindListResponse = gson.fromJson(response, Response.class);
                        if (remindListResponse.getScode() == 200) {
                            view.onLinkSoftSuccess();
                        } else {
                            view.onError(remindListResponse.getRemark());
                        }
                    }
                });
    }
}
