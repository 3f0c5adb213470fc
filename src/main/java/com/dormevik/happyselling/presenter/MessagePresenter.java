/*
 * Fetches four kinds of message lists and reports each one through a caller-supplied AsynCallBack.
 * Each method posts a request through OkHttpUtils, reads the reply with org.json, and, when scode
 * is "200", converts every element of the named array to a bean with Gson and passes the ArrayList
 * to onSuccess. A missing or null array goes to onError with a fixed no-messages text instead of a
 * success sentinel. The three paged methods differ only in endpoint and always send a page size of
 * "10"; the system list takes no arguments.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.MessageInfoBean;
import com.dormevik.happyselling.bussiness.model.SysMessageBean;
import com.dormevik.happyselling.bussiness.request.CommonRequest;
import com.dormevik.happyselling.bussiness.request.MessageInfoRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagePresenter {
    /**
     * Context given to each CustomStringCallBack; it is set once in the constructor.
     */
    private Context context;

    public MessagePresenter(Context context){
        this.context = context;
    }

    /**
     * 系统消息列表
     * @param callBack
     */
    public void sysMsgList(final AsynCallBack callBack){
        // The CommonRequest is sent without this method setting any of its fields.
        CommonRequest request=new CommonRequest();
        OkHttpUtils.postString()
                .nameSpace("im/system")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString coerces a numeric scode to text, so both 200 and "200"
                            // match; a missing scode or remark throws JSONException and ends in
                            // the parse-error path.
                            String scode=jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                // A missing or null IMList is reported through onError with a
                                // fixed text, so onError receives both server failures and this
                                // empty case, while a present but empty array yields onSuccess
                                // with an empty list.
                                if (jsonObject.isNull("IMList")){
                                    callBack.onError("暂无通知消息");
                                    return;
                                }
                                JSONArray jsonArray = jsonObject.getJSONArray("IMList");
                                ArrayList<SysMessageBean> list = new ArrayList<>();
                                SysMessageBean bean;
                                for (int i=0;i<jsonArray.length();i++){
                                    // getJSONObject throws JSONException for an element that is
                                    // not an object, so that case is caught below and no partial
                                    // list is delivered.
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    Gson gson = new Gson();
                                    bean = gson.fromJson(object.toString(),SysMessageBean.class);
                                    list.add(bean);
                                }
                                // List order follows IMList order; for example, two objects give a
                                // two-element ArrayList.
                                callBack.onSuccess(list);
                            }else{
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("json解析错误！");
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
     * 群群消息列表
     * @param page 页码
     * @param callBack
     */
    public void groupMsgList(String page, final AsynCallBack callBack){
        // page is forwarded unchanged while showCount is always "10", so callers cannot change the
        // page size; this callback is built with false where sysMsgList passes true.
        MessageInfoRequest request = new MessageInfoRequest();
        request.setPage(page);
        request.setShowCount("10");
        OkHttpUtils.postString()
                .nameSpace("im/system/groupmsg")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if ("200".equals(scode)){
                                // A missing or null MsgList is treated like an empty inbox and
                                // sent to onError, which also receives real server errors and
                                // parse failures.
                                if (jsonObject.isNull("MsgList")){
                                    callBack.onError("暂无通知消息");
                                    return;
                                }

                                JSONArray array = jsonObject.getJSONArray("MsgList");
                                ArrayList<MessageInfoBean> list = new ArrayList<>();
                                MessageInfoBean infoBean;
                                for (int i = 0;i<array.length();i++){
                                    JSONObject object = array.getJSONObject(i);
                                    Gson gson = new Gson();
                                    infoBean = gson.fromJson(object.toString(),MessageInfoBean.class);
                                    list.add(infoBean);
                                }
                                // Only objects actually present are added, so a last page shorter
                                // than 10 gives a shorter list rather than an error.
                                callBack.onSuccess(list);
                            }else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("json解析错误！");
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
     * 好友消息列表
     */
    public void friendsMsgList(String page, final AsynCallBack callBack){
        // Same flow as groupMsgList, differing only in the im/system/frinedmsg endpoint; both
        // parse MsgList into MessageInfoBean.
        MessageInfoRequest request = new MessageInfoRequest();
        request.setPage(page);
        request.setShowCount("10");
        OkHttpUtils.postString()
                .nameSpace("im/system/frinedmsg")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if ("200".equals(scode)){
                                if (jsonObject.isNull("MsgList")){
                                    callBack.onError("暂无通知消息");
                                    return;
                                }

                                JSONArray array = jsonObject.getJSONArray("MsgList");
                                ArrayList<MessageInfoBean> list = new ArrayList<>();
                                MessageInfoBean infoBean;
                                for (int i = 0;i<array.length();i++){
                                    JSONObject object = array.getJSONObject(i);
                                    Gson gson = new Gson();
                                    infoBean = gson.fromJson(object.toString(),MessageInfoBean.class);
                                    list.add(infoBean);
                                }
                                callBack.onSuccess(list);
                            }else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("json解析错误！");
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
     * 工作日志消息列表
     */
    public void logList(String page, final AsynCallBack callBack){
        // Same flow as groupMsgList against im/system/worklogmsg, also with showCount always "10"
        // and the same no-messages text when MsgList is missing.
        MessageInfoRequest request = new MessageInfoRequest();
        request.setPage(page);
        request.setShowCount("10");
        OkHttpUtils.postString()
                .nameSpace("im/system/worklogmsg")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if ("200".equals(scode)){
                                if (jsonObject.isNull("MsgList")){
                                    callBack.onError("暂无通知消息");
                                    return;
                                }

                                JSONArray array = jsonObject.getJSONArray("MsgList");
                                ArrayList<MessageInfoBean> list = new ArrayList<>();
                                MessageInfoBean infoBean;
                                for (int i = 0;i<array.length();i++){
                                    JSONObject object = array.getJSONObject(i);
                                    Gson gson = new Gson();
                                    infoBean = gson.fromJson(object.toString(),MessageInfoBean.class);
                                    list.add(infoBean);
                                }
                                callBack.onSuccess(list);
                            }else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // As in every method here, a parse failure gives a fixed message
                            // rather than remark, so callers must compare message text to tell it
                            // apart from a server error.
                            callBack.onError("json解析错误！");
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
