/*
 * Loads a page of customers, from either the current list or the history list, plus the customer
 * group data for the list screen. Each method posts a JSON request to a full URL and parses the
 * reply with Gson. When scode is 200 it calls the view's success method with the whole response;
 * otherwise it passes remark to requestError. Each method keeps its own flag, so only its first
 * call passes true to CustomStringCallBack.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CustomerGroupRequest;
import com.dormevik.happyselling.bussiness.request.CustomerListRequest;
import com.dormevik.happyselling.bussiness.response.CustomerGroupResponse;
import com.dormevik.happyselling.bussiness.response.CustomerListResponse;
import com.dormevik.happyselling.contract.CustomerListContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class CustomerListPresenter implements CustomerListContract.Presenter {

    private CustomerListContract.View customerListView;
    /**
     * Set after the first requestData call and never reset, so later pages and reloads pass false.
     */
    private boolean isShowedDialog = false;
    /**
     * Follows the same rule for requestGroupData, tracked apart so the first group load still
     * passes true even after list loads.
     */
    private boolean isShowedDialog1 = false;
    private Context context;

    public CustomerListPresenter(Context context, CustomerListContract.View customerListView) {
        this.customerListView = customerListView;
        this.context = context;
        customerListView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void requestData(String lastOid, String showCount, String type, String name, String isHistory, String isAll) {
        CustomerListRequest customerListRequest = new CustomerListRequest();
        customerListRequest.setLastOid(lastOid);
        customerListRequest.setShowCount(showCount);
        customerListRequest.setType(type);
        customerListRequest.setName(name);
        // isAll is sent as the request's power value.
        customerListRequest.setPower(isAll);
        String Url = "https://www.sales-app.example/v1/customerlist";

        // Only the exact string "0" picks the history endpoint. Any other value keeps the default
        // list URL, so isHistory "1" loads the current list.
        if (isHistory.equals("0")) {
            Url = "https://www.sales-app.example/v1//customerlist/historylist";
        }
        OkHttpUtils.postString().url(Url).content(customerListRequest).build().execute(new CustomStringCallBack(context, !isShowedDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CustomerListResponse customerListResponse = new Gson().fromJson(response, CustomerListResponse.class);
                LogUtil.e("客户列表返回数据:" + response);
                if (customerListResponse.getScode() == 200) {
                    customerListView.requestSuccess(customerListResponse);
                } else {
                    customerListView.requestError(customerListResponse.getRemark());
                }
            }
        });
        isShowedDialog = true;
    }

    @Override
    public void requestGroupData() {
        // The group request is sent with no fields set.
        CustomerGroupRequest customerGroupRequest = new CustomerGroupRequest();
        String url = "https://www.sales-app.example/v1//customerlist/customercount";
        OkHttpUtils.postString().url(url).content(customerGroupRequest).build().execute(new CustomStringCallBack(context, !isShowedDialog1) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CustomerGroupResponse customerGroupResponse = new Gson().fromJson(response, CustomerGroupResponse.class);
                LogUtil.e("客户分类返回数据:" + response);
                if (customerGroupResponse.getScode() == 200) {
                    customerListView.requestGroupSuccess(customerGroupResponse);
                } else {
                    // Group failures use the same requestError as list failures, so the view sees
                    // both through one method.
                    customerListView.requestError(customerGroupResponse.getRemark());
                }
            }
        });
        isShowedDialog1 = true;
    }

}
