/*
 * Creates, edits and fetches invoice data for an order against a fixed remote service, reporting
 * results through the AsynCallBack each caller supplies. All three methods read the reply as a
 * JSON object with org.json and take Scode, Remark and sometimes Result as strings. Each succeeds
 * only when Scode equals "200". Parse failures and transport errors both reach the caller as the
 * same generic network error text, so the caller cannot tell them apart. The presenter keeps no
 * state besides the Context.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.BillingInfoBean;
import com.dormevik.happyselling.bussiness.request.CreateBillRequest;
import com.dormevik.happyselling.bussiness.request.OrderIdRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingPresenter {

    private Context context;

    /**
     * Only stores the context, which each request hands to CustomStringCallBack. Unlike the other
     * presenters, there is no view to register with.
     */
    public BillingPresenter(Context applicationContext) {
        this.context = applicationContext;
    }

    public void createOrder(CreateBillRequest request, final AsynCallBack callBack) {
        OkHttpUtils.postString()
                .url("https://www.api-shop.example/v1/Order/Add/Invoice")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        // A null response produces no callback at all, so the caller hears of
                        // neither success nor error.
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // getString converts a numeric JSON value to text, so a Scode of
                                // 200 sent as a number still matches "200". A missing key throws
                                // JSONException and lands in the catch below.
                                String Scode = object.getString("Scode");
                                String Remark = object.getString("Remark");
                                // Result is read before Scode is checked, so a failure reply
                                // without a Result key is reported as a network error rather than
                                // with its Remark.
                                String Result = object.getString("Result");
                                if ("200".equals(Scode)) {
                                    // On success the caller receives Result as a String.
                                    callBack.onSuccess(Result);
                                } else {
                                    callBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callBack.onError("网络错误");
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Runs after the superclass handler, so the caller is told of transport
                        // failures too.
                        callBack.onError("网络错误");
                    }
                });
    }

    public void editOrder(CreateBillRequest request, final AsynCallBack callBack) {
        OkHttpUtils.postString()
                .url("https://www.api-shop.example/v1/Order/Edit/Invoice")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // Result is not read here, so a reply needs only Scode and Remark.
                                String Scode = object.getString("Scode");
                                String Remark = object.getString("Remark");
                                if ("200".equals(Scode)) {
                                    // The caller gets a fixed confirmation message, not data from
                                    // the reply.
                                    callBack.onSuccess("编辑成功");
                                } else {
                                    callBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callBack.onError("网络错误");
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }

    public void getBillingInfo(String oid, final AsynCallBack callBack) {
        OrderIdRequest request = new OrderIdRequest();
        // The oid is sent as the order ID field.
        request.setOrderID(oid);
        OkHttpUtils.postString()
                .url("https://www.api-shop.example/v1/Order/InvoiceInfo")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String Scode = object.getString("Scode");
                                String Remark = object.getString("Remark");
                                // If Result holds a nested JSON object, getString returns its JSON
                                // text, which Gson then parses into a BillingInfoBean below.
                                String Result = object.getString("Result");
                                if ("200".equals(Scode)) {
                                    Gson gson = new Gson();
                                    BillingInfoBean bean = gson.fromJson(Result.toString(), BillingInfoBean.class);
                                    // Unlike createOrder, this passes the caller a BillingInfoBean
                                    // instead of the raw string.
                                    callBack.onSuccess(bean);
                                } else {
                                    callBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callBack.onError("网络错误");
                            }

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
