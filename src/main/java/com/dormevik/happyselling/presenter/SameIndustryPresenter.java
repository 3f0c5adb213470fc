/*
 * Fetches one page of company search results for a name and hands them to an AsynCallBack.
 * searchCustomer builds a SameIndustryRequest and posts it to the qianzhan/companysimplelist name
 * space. It unpacks the reply in three layers: the outer scode and remark, then a Data object
 * whose message may signal no results, then a SameIndustryBean parsed from Data whose own status
 * must also be "200". Each failure, whether transport, JSON, or any of the status checks, ends in
 * asynCallBack.onError with a text, and only a reply that passes every check reaches onSuccess.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.SameIndustryBean;
import com.dormevik.happyselling.bussiness.request.SameIndustryRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SameIndustryPresenter {
    private Context context;

    public SameIndustryPresenter(Context context) {
        this.context = context;
    }

    /**
     * current is the page number as a string, and customerName is the company name searched for.
     */
    public void searchCustomer(String current, String customerName, final AsynCallBack asynCallBack) {
        SameIndustryRequest customerSearchRequest = new SameIndustryRequest();
        customerSearchRequest.setCompanyName(customerName);
        customerSearchRequest.setPage(current);
        customerSearchRequest.setIndustryCode("");

        // Only the first page shows a progress indicator
        boolean isNeedProgress = false;
        // Compares text, not numbers: "1" sets the flag, while "2" or "01" leave it false.
        if(current.equals("1"))
            isNeedProgress = true;
        else
            isNeedProgress = false;

        OkHttpUtils
                .postString()
                .nameSpace("qianzhan/companysimplelist")
                .content(customerSearchRequest)
                .build()
                .execute(new CustomStringCallBack(context, isNeedProgress) {
                    @Override
                    public void onResponse(String s, int i) {
                        super.onResponse(s, i);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if(scode.equals("200")) {
                                String Data = jsonObject.getString("Data");
                                JSONObject object = new JSONObject(Data);
                                String status = object.getString("message");
                                // Matches one fixed text exactly and forwards that same text as
                                // the error, so the caller can recognise an empty result by its
                                // message.
                                if(status.equals("查询无结果")) {
                                    asynCallBack.onError("查询无结果");
                                }
                                else {
                                    Gson gson = new Gson();
                                    // Data is parsed a second time here, with Gson into the bean,
                                    // after the message check above has already shown that it is a
                                    // JSON object.
                                    SameIndustryBean bean = gson.fromJson(jsonObject.getJSONObject("Data").toString(), SameIndustryBean.class);
                                    // The bean's status is a second check inside Data; its message
                                    // becomes the error text when that status is not "200".
                                    if(bean.getStatus().equals("200")) {
                                        asynCallBack.onSuccess(bean);
                                    }
                                    else {
                                        asynCallBack.onError(bean.getMessage());
                                    }
                                }
                            }
                            else {
                                asynCallBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            // Any missing key, including message inside Data, lands here.
                            e.printStackTrace();
                            asynCallBack.onError("数据错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        asynCallBack.onError("网络错误");
                    }
                });

    }
}
