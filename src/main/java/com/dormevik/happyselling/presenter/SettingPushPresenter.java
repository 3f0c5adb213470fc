/*
 * Loads and updates push-notification settings through two posts addressed by nameSpace rather
 * than by a full URL. Both read lower-case scode and remark keys. A JSON failure reports a
 * data-parse message that differs from the network message used for transport errors. getList
 * turns the liebiao array into PushSelectBean objects, and changeState sends one item's id and new
 * state. Both pass false to CustomStringCallBack.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.PushSelectBean;
import com.dormevik.happyselling.bussiness.request.CommonRequest;
import com.dormevik.happyselling.bussiness.request.PushChangeStateRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送设置
 */

public class SettingPushPresenter {
    /**
     * Set once in the constructor and used only to build the callbacks.
     */
    private Context context;

    public SettingPushPresenter(Context ctx){
        this.context=ctx;
    }

    /**
     * Posts a newly created CommonRequest, with nothing set on it here, to tuisong/select. On
     * success the caller receives an ArrayList<PushSelectBean>.
     */
    public void getList(final AsynCallBack callBack){
        CommonRequest request=new CommonRequest();
        OkHttpUtils
                .postString()
                .nameSpace("tuisong/select")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // These keys are lower-case, unlike the Scode and Remark used by the
                            // order endpoints. A missing key throws and ends in the parse-error
                            // branch.
                            String scode=jsonObject.getString("scode");
                            String remark=jsonObject.getString("remark");

                            if("200".equals(scode)){
                                if(!jsonObject.isNull("liebiao")){
                                    // Each element must be a JSON object, because getJSONArray's
                                    // getJSONObject throws otherwise. Each one is written back to
                                    // text and mapped by Gson, which keeps the server's order.
                                    JSONArray eqaTypeArray = jsonObject.getJSONArray("liebiao");// 所有列表的JSONArray
                                    ArrayList<PushSelectBean> list=new ArrayList<>();
                                    for (int j = 0; j < eqaTypeArray.length(); j++) {
                                        JSONObject eqaObject = eqaTypeArray.getJSONObject(j);
                                        Gson gson=new Gson();
                                        PushSelectBean bean=gson.fromJson(eqaObject.toString(),PushSelectBean.class);
                                        list.add(bean);
                                    }
                                    callBack.onSuccess(list);
                                }
                            }else{
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed reply gets this parse message. Transport failures get
                            // the network message in onError below.
                            callBack.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }

    /**
     * Sends oid and state as the request's Oid and Yn fields. Success and failure both pass the
     * server's remark, and a missing scode or remark is reported through onError.
     */
    public void changeState(String oid,String state,final AsynCallBack callBack){
        // Oid and Yn hold whatever strings the caller passed, so the server sees them exactly as
        // given.
        PushChangeStateRequest request=new PushChangeStateRequest();
        request.setOid(oid);
        request.setYn(state);
        OkHttpUtils
                .postString()
                .nameSpace("tuisong/update")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            String scode=jsonObject.getString("scode");
                            String remark=jsonObject.getString("remark");

                            if("200".equals(scode)){
                                callBack.onSuccess(remark);
                            }else{
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("数据解析错误");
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
