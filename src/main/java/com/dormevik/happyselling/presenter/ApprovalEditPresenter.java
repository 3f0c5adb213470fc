/*
 * Adds approvals and reads them back for an approval screen, using URLs built from Api.BASE_URL
 * rather than nameSpace paths. approvaladd posts a body the caller has already serialized.
 * approvalaAddGet and approvalaGet send GET requests with the id in the path and parse the reply
 * into ApproveResponse. Each method branches on scode 200, calling a success method on the view or
 * an error method with the server remark. The two reads share getError but report success through
 * different view methods.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.response.ApproveResponse;
import com.dormevik.happyselling.common.Api;
import com.dormevik.happyselling.contract.ApprovalEditContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

public class ApprovalEditPresenter implements ApprovalEditContract.Presenter  {

    private Context context;
    private ApprovalEditContract.View view;

    public ApprovalEditPresenter(Context context, ApprovalEditContract.View views) {
        this.view = views;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * The request string is posted unchanged as the content; the caller builds the whole body, and
     * nothing is added here.
     */
    @Override
    public void approvaladd(String request) {
        OkHttpUtils.postString()
                .url(Api.BASE_URL + "Approval/Add")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        // Only scode and remark are read, so a successful add passes no data to
                        // the view.
                        Response mResponse = new Gson().fromJson(response, Response.class);
                        if (mResponse.getScode() == 200) {
                            view.saveSuccess();
                        } else {
                            view.saveError(mResponse.getRemark());
                        }
                    }
                });
    }

    /**
     * The id is appended to the path as is; for id "42" the request goes to Approval/Add/Get/42
     * under Api.BASE_URL.
     */
    @Override
    public void approvalaAddGet(String id) {
        OkHttpUtils.get()
                .url(Api.BASE_URL + "Approval/Add/Get/" + id)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    // Inside the callback the int parameter named id shadows the method's String
                    // id, so the approval id cannot be reached there by that name.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        ApproveResponse approveResponse = new Gson().fromJson(response, ApproveResponse.class);
                        if (approveResponse.getScode() == 200) {
                            // On success the whole ApproveResponse is handed over rather than one
                            // field, and the view reads what it needs from it.
                            view.getSuccess(approveResponse);
                        } else {
                            view.getError(approveResponse.getRemark());
                        }
                    }
                });
    }

    /**
     * Same request shape as approvalaAddGet, but on the Approval/Get/ path, and success goes to
     * getDetailSuccess. Failure shares getError, so on error the view cannot tell the two reads
     * apart.
     */
    @Override
    public void approvalaGet(String id) {
        OkHttpUtils.get()
                .url(Api.BASE_URL + "Approval/Get/" + id)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        ApproveResponse approveResponse = new Gson().fromJson(response, ApproveResponse.class);
                        if (approveResponse.getScode() == 200) {
                            // Same inner shadowing as above: id in these callbacks is the int
                            // request id, not the approval id.
                            view.getDetailSuccess(approveResponse);
                        } else {
                            view.getError(approveResponse.getRemark());
                        }
                    }
                });
    }
}
