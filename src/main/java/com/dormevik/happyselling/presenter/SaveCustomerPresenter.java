/*
 * Wraps four customer-form requests, each posted through OkHttpUtils to its own customermanual
 * name space and answered through an AsynCallBack. judgeCustomerName and judgeCustomerPhone each
 * send one value and treat scode "200" as a pass. queryCustomerHide loads a list of field settings
 * into CustomerHindBean objects, and saveCustomerData posts a prepared SaveCustomerRequest and
 * returns the Oid from the reply. The methods share only the Context and need no particular call
 * order. Each reports transport failures with one fixed text and JSON parse failures with another,
 * while a non-"200" scode passes the server's remark through.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.CustomerHindBean;
import com.dormevik.happyselling.bussiness.request.CommonRequest;
import com.dormevik.happyselling.bussiness.request.JudgeCusNameRequest;
import com.dormevik.happyselling.bussiness.request.JudgeCusPhoneRequest;
import com.dormevik.happyselling.bussiness.request.SaveCustomerRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveCustomerPresenter {
    /**
     * Only passed on to each CustomStringCallBack.
     */
    private Context context;

    public SaveCustomerPresenter(Context context) {
        this.context = context;
    }

    /**
     * Sends the name alone; on success the callback receives the string "200" itself, not any
     * data, so callers learn only that the check passed.
     */
    public void judgeCustomerName(String cusName, final AsynCallBack asynCallBack) {
        JudgeCusNameRequest judgeCusNameRequest = new JudgeCusNameRequest();
        judgeCusNameRequest.setCusName(cusName);
        OkHttpUtils
                .postString()
                .nameSpace("customermanual/MCCustomerCF")
                .content(judgeCusNameRequest)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String s, int i) {
                        super.onResponse(s, i);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if(scode.equals("200")) {
                                asynCallBack.onSuccess(scode);
                            }
                            else {
                                asynCallBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            asynCallBack.onError("返回json错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        asynCallBack.onError("网络错误");
                    }
                });
    }

    public void judgeCustomerPhone(String phone, final AsynCallBack asynCallBack) {
        JudgeCusPhoneRequest request = new JudgeCusPhoneRequest();
        // Oid is always sent as an empty string; only the phone varies from call to call.
        request.setOid("");
        request.setPhone(phone);
        OkHttpUtils
                .postString()
                .nameSpace("customermanual/MCCustomerDH")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String s, int i) {
                        super.onResponse(s, i);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if(scode.equals("200")) {
                                // As in judgeCustomerName, the value passed on is scode itself.
                                asynCallBack.onSuccess(scode);
                            }
                            else {
                                asynCallBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            asynCallBack.onError("返回json错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        asynCallBack.onError("网络错误");
                    }
                });
    }

    public void queryCustomerHide(final AsynCallBack asynCallBack) {
        // A fresh CommonRequest is sent with nothing set on it here; the query takes no arguments
        // from the caller.
        CommonRequest commonRequest = new CommonRequest();
        OkHttpUtils
                .postString()
                .nameSpace("customermanual/MCCustomerKYSel")
                .content(commonRequest)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String s, int i) {
                        super.onResponse(s, i);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            // The customerky array is read before scode is checked, so a reply
                            // that lacks it, even a failed one, goes to the JSONException branch
                            // and reports the fixed JSON text rather than remark.
                            JSONArray jsonArray = jsonObject.getJSONArray("customerky");
                            ArrayList<CustomerHindBean> list = new ArrayList<CustomerHindBean>();
                            if(scode.equals("200")) {
                                // Each array element must have all six keys; one missing key
                                // aborts the whole loop and no partial list is delivered. An empty
                                // array yields an empty list passed to onSuccess.
                                for(int j = 0; j < jsonArray.length(); j++) {
                                    CustomerHindBean bean = new CustomerHindBean();
                                    JSONObject object = jsonArray.getJSONObject(j);
                                    bean.setOid(object.getString("Oid"));
                                    bean.setFanWei(object.getString("FanWei"));
                                    bean.setUid(object.getString("Uid"));
                                    bean.setZDName(object.getString("ZDName"));
                                    bean.setZDType(object.getString("ZDType"));
                                    bean.setZDZWName(object.getString("ZDZWName"));
                                    list.add(bean);
                                }
                                asynCallBack.onSuccess(list);
                            }
                            else {
                                asynCallBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            asynCallBack.onError("返回json错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        asynCallBack.onError("网络错误");
                    }
                });
    }

    /**
     * The caller builds the whole request; this method only posts it and interprets the reply.
     */
    public void saveCustomerData(SaveCustomerRequest saveCustomerRequest, final AsynCallBack asynCallBack) {
        OkHttpUtils
                .postString()
                .nameSpace("customermanual/MCustomerAddEdit")
                .content(saveCustomerRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String s, int i) {
                        super.onResponse(s, i);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            // Oid is read before the scode check, so the reply must carry it even
                            // when the save fails, or remark is replaced by the fixed JSON text.
                            String Oid = jsonObject.getString("Oid");
                            if(scode.equals("200")) {
                                // On success the callback gets the Oid string from the reply, not
                                // the request.
                                asynCallBack.onSuccess(Oid);
                            }
                            else {
                                asynCallBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            asynCallBack.onError("返回json错误");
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
