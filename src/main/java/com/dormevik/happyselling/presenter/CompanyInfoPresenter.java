/*
 * Looks up company detail by a key and reports through an AsynCallBack rather than a view
 * contract. getCustomer posts the key to qianzhan/orgcompanydetail, and resolveJson parses the
 * reply and tests the nested detail status. A detail status of "200" hands the whole parsed bean
 * to onSuccess, and any other status hands its message to onError. A network failure hands a fixed
 * network-error text to onError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.CustomerInfoQianzhanDetailBean;
import com.dormevik.happyselling.bussiness.request.CustomerSearchRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

public class CompanyInfoPresenter {

    private Context context;

    public CompanyInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * callBack is final so the anonymous network callback can reach it on both the response and
     * error paths.
     */
    public void getCustomer(String key, final AsynCallBack callBack) {
        CustomerSearchRequest customerSearchRequest = new CustomerSearchRequest();
        customerSearchRequest.setKey(key);
        OkHttpUtils.postString().nameSpace("qianzhan/orgcompanydetail").content(customerSearchRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                resolveJson(response, callBack);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callBack.onError("网络错误");
            }
        });
    }

    private void resolveJson(String response, AsynCallBack callBack) {
        Gson gson = new Gson();
        CustomerInfoQianzhanDetailBean bean = gson.fromJson(response, CustomerInfoQianzhanDetailBean.class);
        CustomerInfoQianzhanDetailBean.DetailBean detailBean = bean.getDetail();
        // Success is decided by detail.status compared as text with "200", not by a numeric
        // top-level scode.
        if (detailBean.getStatus().equals("200")) {
            callBack.onSuccess(bean);
        } else {
            callBack.onError(detailBean.getMessage());
        }
    }
}
