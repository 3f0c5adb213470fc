/*
 * Loads a customer's group lists and saves the groups chosen for a customer. It posts JSON
 * requests through OkHttpUtils and passes the results to the bound view. Each request queues an
 * asynchronous post whose callback parses the reply with Gson and picks a view method by scode:
 * 200 means success, and any other value passes remark to an error method. The constructor
 * registers this presenter with the view. Each request method has its own flag, so only its first
 * call passes true to CustomStringCallBack.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.fenzu;
import com.dormevik.happyselling.bussiness.request.AddGroupRequest;
import com.dormevik.happyselling.bussiness.request.saveRequest;
import com.dormevik.happyselling.bussiness.response.AddGroupResponse;
import com.dormevik.happyselling.contract.CustomerAddGroupContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import java.util.List;

import okhttp3.Call;

public class CustomerAddGroupPresenter implements CustomerAddGroupContract.Presenter {

    private CustomerAddGroupContract.View mCustomerAddGroupView;
    /**
     * Set to true right after the first requestGroup call queues its post and never reset, so the
     * callback gets true once and false on every later call.
     */
    private boolean isShowedDialog = false;
    /**
     * Plays the same role as isShowedDialog, but only for requestSave, so a save still passes true
     * on its first call even after group loads.
     */
    private boolean isShowedDialog1 = false;
    private Context context;

    public CustomerAddGroupPresenter(Context context, CustomerAddGroupContract.View customerAddGroupView) {
        mCustomerAddGroupView = customerAddGroupView;
        this.context = context;
        mCustomerAddGroupView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void requestGroup(final String Tid, final String types) {
        // types picks both the list asked for and the view methods that get the reply. "0" routes
        // to the grouped methods; any other value, null included, routes to the grouping methods.
        AddGroupRequest addGroupRequest = new AddGroupRequest();
        addGroupRequest.setTid(Tid);
        addGroupRequest.setTypes(types);
        OkHttpUtils.postString().nameSpace("/customermanual/MCCustomerTypewrSel").content(addGroupRequest).build().execute(new CustomStringCallBack(context, !isShowedDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if ("0".equals(types)) {
                    LogUtil.e("已分组:" + response);
                } else {
                    LogUtil.e("未分组:" + response);
                }

                LogUtil.e("沟通纪要信息:" + response);
                AddGroupResponse addGroupResponse = new Gson().fromJson(response, AddGroupResponse.class);
                // Only scode 200 counts as success, and the typewr list is handed over as parsed.
                // Any other code sends remark to the error method of the same types branch.
                if (addGroupResponse.getScode() == 200) {
                    if ("0".equals(types)) {
                        mCustomerAddGroupView.requestGroupedSuccess(addGroupResponse.getTypewr());
                    } else {
                        mCustomerAddGroupView.requestGroupingSuccess(addGroupResponse.getTypewr());
                    }

                } else {
                    if ("0".equals(types)) {
                        mCustomerAddGroupView.requestGroupedError(addGroupResponse.getRemark());
                    } else {
                        mCustomerAddGroupView.requestGroupingError(addGroupResponse.getRemark());
                    }
                }
            }
        });
        // Set once execute returns, not inside the callback, so a second call made before the
        // first reply arrives already passes false.
        isShowedDialog = true;
    }

    @Override
    public void requestSave(String custid, List<fenzu> fenzuBeanList) {
        saveRequest saveRequest = new saveRequest();
        saveRequest.setCustid(custid);
        // The whole list goes in one request, and the view receives only the server's remark,
        // whether the save succeeds or fails.
        saveRequest.setFenzuBeen(fenzuBeanList);
        OkHttpUtils.postString().nameSpace("/customermanual/MCCustomerTypewrAddY").content(saveRequest).build().execute(new CustomStringCallBack(context, !isShowedDialog1) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                LogUtil.e("保存2:" + response);
                Response Response = new Gson().fromJson(response, Response.class);
                if (Response.getScode() == 200) {
                    mCustomerAddGroupView.requestSaveSuccess(Response.getRemark());
                } else {
                    mCustomerAddGroupView.requestSaveError(Response.getRemark());
                }
            }
        });
        isShowedDialog1 = true;
    }

}
