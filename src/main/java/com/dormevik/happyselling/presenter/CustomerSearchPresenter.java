/*
 * Searches companies by name, industry code and page, and returns a parsed SameIndustryBean or an
 * error text through AsynCallBack. The reply is checked in two layers: first the outer scode must
 * be "200", then the inner Data object's message and status decide the result. JSON failures and
 * network failures both end in callBack.onError with fixed texts.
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

public class CustomerSearchPresenter {


    private Context context;

    public CustomerSearchPresenter(Context context) {
        this.context = context;
    }

    /**
     * 搜索同行业的客户
     *
     * @param page
     * @param key
     * @param hangye
     */
    public void searchCustomer(String page, String key, String hangye, final AsynCallBack callBack) {
        SameIndustryRequest request = new SameIndustryRequest();
        request.setCompanyName(key);
        request.setPage(page);
        request.setIndustryCode(hangye);
        // Only page "1" passes true to CustomStringCallBack, so a new search passes true and later
        // pages pass false. For example, page "2" gives tag false.
        boolean tag = false;
        if (page.equals("1")) {
            tag = true;
        }
        OkHttpUtils.postString().
                nameSpace("qianzhan/companysimplelist").
                content(request).build().
                execute(new CustomStringCallBack(context, tag) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if (scode.equals("200")) {
                                // Data is read as a string and parsed again only to check message,
                                // before Gson maps the same object.
                                String Data = jsonObject.getString("Data");
                                JSONObject jsonObject1 = new JSONObject(Data);
                                String message = jsonObject1.getString("message");
                                // A no-result message is reported through onError with that same
                                // text, before the status field is looked at.
                                if(message.equals("查询无结果")){
                                    callBack.onError("查询无结果");
                                }else{
                                    Gson gson = new Gson();
                                    SameIndustryBean bean = gson.fromJson(jsonObject.getJSONObject("Data").toString(), SameIndustryBean.class);
                                    String status = bean.getStatus();
                                    // Status is compared as a string, so only the exact text "200"
                                    // counts as success. Otherwise the bean's own message goes to
                                    // onError.
                                    if (status.equals("200")) {
                                        callBack.onSuccess(bean);
                                    } else {
                                        callBack.onError(bean.getMessage());
                                    }
                                }

                            } else {
                                callBack.onError(remark);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reached when scode, remark, Data or message is missing, or when Data
                            // is not a JSON object.
                            callBack.onError("数据错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }
}
