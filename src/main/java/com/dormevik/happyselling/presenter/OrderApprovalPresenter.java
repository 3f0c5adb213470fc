/*
 * Sends pass, agree and refuse decisions on an order to a caller-given URL. The outcome goes to an
 * AsynCallBack passed with each call, not to a stored view. All three methods build an
 * OrderApprovalRequest and share the same reply handling: the body is read with org.json, a Scode
 * of "200" calls onSuccess with an empty string, and anything else calls onError. The only state
 * is the Context, because each call brings its own callback.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.request.OrderApprovalRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderApprovalPresenter {


    /**
     * Every callback this class creates receives this context.
     */
    private Context context;

    public OrderApprovalPresenter(Context context) {
        this.context = context;
    }

    /**
     * Only pass sets SPPerson, taken from spAccountOid; agree and refuse leave it unset. The oid
     * argument becomes OrderID and spContent becomes Content.
     */
    public void requestPass(String oid, String spContent, String spAccountOid, String state, String url, AsynCallBack callBack) {
        OrderApprovalRequest mPassRequest = new OrderApprovalRequest();
        mPassRequest.setOrderID(oid);
        mPassRequest.setState(state);
        mPassRequest.setContent(spContent);
        mPassRequest.setSPPerson(spAccountOid);
        OkHttpUtils.postString().url(url).content(mPassRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed call reaches the caller as onError with the fixed text 网络错误, after the
                // base class has handled it.
                callBack.onError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A null body calls neither onSuccess nor onError, so the caller gets no answer in
                // that case.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // getString turns a number into text, so both "Scode":200 and
                        // "Scode":"200" match below. A missing Scode or Remark throws
                        // JSONException and lands in the catch.
                        String Scode = object.getString("Scode");
                        // Remark is read before Scode is checked, so a 200 reply without a Remark
                        // key still ends in onError.
                        String Remark = object.getString("Remark");
                        if ("200".equals(Scode)) {
                            // Success passes an empty string, and the server remark is dropped on
                            // this path.
                            callBack.onSuccess("");
                        } else {
                            callBack.onError(Remark);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not JSON, or that lacks either key, gives the caller the
                        // same 网络错误 text as a network failure.
                        callBack.onError("网络错误");
                    }
                }
            }
        });

    }
    /**
     * Same flow as requestPass but without SPPerson; content maps to Content and oid to OrderID.
     */
    public void requestAgree(String oid, String content, String state, String url, AsynCallBack callBack) {
        OrderApprovalRequest mAgreeRequest = new OrderApprovalRequest();
        mAgreeRequest.setOrderID(oid);
        mAgreeRequest.setState(state);
        mAgreeRequest.setContent(content);
        OkHttpUtils.postString().url(url).content(mAgreeRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callBack.onError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String Scode = object.getString("Scode");
                        String Remark = object.getString("Remark");
                        if ("200".equals(Scode)) {
                            callBack.onSuccess("");
                        } else {
                            callBack.onError(Remark);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onError("网络错误");
                    }
                }
            }
        });
    }
    /**
     * The request body matches requestAgree's, so which action the server performs depends on the
     * url and state the caller passes.
     */
    public void requestRefuse(String oid, String content, String state, String url, AsynCallBack callBack) {
        OrderApprovalRequest mRefuseRequest = new OrderApprovalRequest();
        mRefuseRequest.setOrderID(oid);
        mRefuseRequest.setState(state);
        mRefuseRequest.setContent(content);
        OkHttpUtils.postString().url(url).content(mRefuseRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callBack.onError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String Scode = object.getString("Scode");
                        String Remark = object.getString("Remark");
                        if ("200".equals(Scode)) {
                            callBack.onSuccess("");
                        } else {
                            callBack.onError(Remark);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onError("网络错误");
                    }
                }
            }
        });
    }
}
