/*
 * Loads one page of community alert entries. requestCommunityAlert packs page and size into a
 * ListRequest, posts it to dynamic/CommunityLog and parses the JSON reply. An scode of 200
 * delivers the results list to the view; any other code sends the remark to view.onError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ListRequest;
import com.dormevik.happyselling.bussiness.response.CommunityAlertResponse;
import com.dormevik.happyselling.contract.CommunityAlertContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class CommunityAlertPresenter implements CommunityAlertContract.Presenter {


    private Context context;
    private CommunityAlertContract.View view;

    public CommunityAlertPresenter(Context context, CommunityAlertContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestCommunityAlert(int page, int showCount) {
        ListRequest request = new ListRequest();
        // Numbers are sent as strings; for example, page 2 and showCount 20 become "2" and "20".
        request.setPage(page + "");
        request.setShowCount(showCount + "");

        // The callback is built with true, and there is no onError override, so network failures
        // reach only the base class.
        OkHttpUtils.postString().nameSpace("dynamic/CommunityLog").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CommunityAlertResponse res = new Gson().fromJson(response, CommunityAlertResponse.class);
                if (res.getScode() == 200) {
                    view.onCommunityAlertResult(res.getResults());

                } else {
                    view.onError(res.getRemark());
                }
            }
        });
    }
}
