/*
 * Fetches working-card data and reports a card as read, by posting to two server endpoints and
 * passing the outcome to a view. The constructor registers the presenter with the view at once, so
 * the view must exist before the presenter is built. Each request gets its own callback, which
 * parses the JSON reply with Gson and picks the view's success or error method from the reply's
 * status code.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CardReadRequest;
import com.dormevik.happyselling.bussiness.response.WorkingTabResponse;
import com.dormevik.happyselling.contract.WorkingTabContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class WorkingTabPresenter implements WorkingTabContract.Presenter {
    private WorkingTabContract.View view;
    private Context context;

    public WorkingTabPresenter(Context context, WorkingTabContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }


    /**
     * Sends an empty Request body, so the server picks the data without any client parameters.
     */
    @Override
    public void requestWorkingCard() {
        OkHttpUtils.postString().nameSpace("cardindex/data")
                .content(new Request())
                .build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onResponse(String response, int id) {
                // The base callback's handling runs before the reply is parsed, so whatever it
                // does is not skipped.
                super.onResponse(response, id);
                Gson gson=new Gson();
                WorkingTabResponse res=gson.fromJson(response,WorkingTabResponse.class);
                // Only a status of exactly 200 counts as success; any other code sends the
                // server's Remark text to the view's error method.
                if (res.getScode()== 200){
                    view.onDataInit(res.getResult());
                }else {
                    view.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void requestReadCard(String oid, String type) {
        // The oid and type go into the request exactly as given, with no check for null or empty
        // values.
        CardReadRequest readRequest=new CardReadRequest();
        readRequest.setOid(oid);
        readRequest.setType(type);
        OkHttpUtils.postString().nameSpace("cardindex/Reader")
                .content(readRequest)
                .build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson=new Gson();
                Response res=gson.fromJson(response,Response.class);
                // A plain Response is enough here, because only the status code and Remark are
                // read and success carries no data to the view.
                if (res.getScode()== 200){
                    view.workCardReadSuccess();
                }else {
                    view.onError(res.getRemark());
                }
            }
        });
    }
}
