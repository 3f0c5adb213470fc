/*
 * Fetches the group list for the group manager screen and deletes a group by Oid, each through an
 * asynchronous JSON post whose reply is parsed with Gson. Each reply's scode decides the outcome:
 * 200 calls the view's success method, and any other value passes remark to its error method. Both
 * requests pass true to CustomStringCallBack on every call and keep no first-call flag. The
 * constructor registers this presenter with the view.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CustomerGroupDeleteRequest;
import com.dormevik.happyselling.bussiness.request.CustomerGroupManagerRequest;
import com.dormevik.happyselling.bussiness.response.CustomerGroupManagerResponse;
import com.dormevik.happyselling.contract.CustomerGroupManagerContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class CustomerGroupManagerPresenter implements CustomerGroupManagerContract.Presenter {

    private CustomerGroupManagerContract.View customerGroupManagerView;
    private Context context;

    public CustomerGroupManagerPresenter(Context context, CustomerGroupManagerContract.View customerGroupManagerView) {
        this.customerGroupManagerView = customerGroupManagerView;
        this.context = context;
        customerGroupManagerView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void requestCustomerGroupManagerData(String Tid, String types) {
        // Tid and types are copied as given, with no default for null or empty values, unlike
        // loadGroupData in CustomerGroupPresenter, which turns an empty tid into "0".
        CustomerGroupManagerRequest customerGroupManagerRequest = new CustomerGroupManagerRequest();
        customerGroupManagerRequest.setTid(Tid);
        customerGroupManagerRequest.setTypes(types);
        // Posts to the same endpoint as the add-group screen's list query, but on success the
        // whole parsed response object goes to the view, not just its list.
        OkHttpUtils.postString().nameSpace("/customermanual/MCCustomerTypewrSel").content(customerGroupManagerRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CustomerGroupManagerResponse customerGroupManagerResponse = new Gson().fromJson(response, CustomerGroupManagerResponse.class);
                LogUtil.e("CustomerGroupManagerPresenter:" + response);
                if (customerGroupManagerResponse.getScode() == 200) {
                    customerGroupManagerView.requestCustomerGroupManagerSuccess(customerGroupManagerResponse);
                } else {
                    customerGroupManagerView.requestCustomerGroupManagerError(customerGroupManagerResponse.getRemark());
                }
            }
        });
    }

    @Override
    public void requestDeleteData(String Oid) {
        CustomerGroupDeleteRequest customerGroupDeleteRequest = new CustomerGroupDeleteRequest();
        customerGroupDeleteRequest.setOid(Oid);
        // The delete reply is parsed into the list response type only to read scode and remark. On
        // success the view receives no data at all, only the requestDeleteSuccess call.
        OkHttpUtils.postString().nameSpace("/customermanual/MCCustomerTypewrDel").content(customerGroupDeleteRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CustomerGroupManagerResponse customerGroupManagerResponse = new Gson().fromJson(response, CustomerGroupManagerResponse.class);
                LogUtil.e("删除分组:" + response);
                if (customerGroupManagerResponse.getScode() == 200) {
                    customerGroupManagerView.requestDeleteSuccess();
                } else {
                    customerGroupManagerView.requestDeleteError(customerGroupManagerResponse.getRemark());
                }
            }
        });
    }

}
