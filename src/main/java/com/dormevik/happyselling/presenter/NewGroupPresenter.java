/*
 * Creates a customer group by posting its name to /customermanual/MCCustomerTypewrAdd, then passes
 * the server remark to the view on success or failure. One boolean field changes the flag given to
 * the callback between the first save and later ones.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.NewGroupRequest;
import com.dormevik.happyselling.bussiness.response.CustomerGroupManagerResponse;
import com.dormevik.happyselling.contract.NewGroupContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class NewGroupPresenter implements NewGroupContract.Presenter {
    private NewGroupContract.View newGroupContractView;
    private Context context;
    /**
     * Starts false, so the first requestSaveData passes true to CustomStringCallBack and every
     * later call passes false.
     */
    private boolean isShowedDialog = false;

    public NewGroupPresenter(Context context, NewGroupContract.View newGroupContractView) {
        this.newGroupContractView = newGroupContractView;
        this.context = context;
        newGroupContractView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void requestSaveData(String name) {
        NewGroupRequest newGroupRequest = new NewGroupRequest();
        newGroupRequest.setName(name);
        OkHttpUtils.postString().nameSpace("/customermanual/MCCustomerTypewrAdd").content(newGroupRequest).build().execute(new CustomStringCallBack(context, !isShowedDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CustomerGroupManagerResponse customerGroupManagerResponse = new Gson().fromJson(response, CustomerGroupManagerResponse.class);
                LogUtil.e("保存:" + response);
                if (customerGroupManagerResponse.getScode() == 200) {
                    // Both outcomes hand the view only the Remark text; Scode 200 picks
                    // requestSaveSuccess and any other code picks requestSaveError.
                    newGroupContractView.requestSaveSuccess(customerGroupManagerResponse.getRemark());
                } else {
                    newGroupContractView.requestSaveError(customerGroupManagerResponse.getRemark());
                }
            }
        });
        // Set right after the request is queued, not inside a callback, so it flips even when the
        // first save fails, and a retry then passes false.
        isShowedDialog = true;
    }
}
