/*
 * Fetches three paged work-log lists from the server and hands the parsed beans to an
 * AsynCallBack. Each public method builds a request with a page size of "10" and the caller's
 * page. It posts the request through OkHttpUtils to its own endpoint and parses the reply in an
 * anonymous CustomStringCallBack. Every reply is judged the same way: scode "200" with the array
 * present goes to onSuccess as a list, and a missing or JSON-null array goes to onError with a
 * no-data message. Any other scode passes the server's remark to onError, while a transport
 * failure or malformed JSON gives fixed error messages. The presenter keeps only the Context that
 * it passes to every callback.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.LogInfoBean;
import com.dormevik.happyselling.bussiness.model.LogReceiveInfoBean;
import com.dormevik.happyselling.bussiness.model.LogWorkListBean;
import com.dormevik.happyselling.bussiness.request.LogReceiverListRequest;
import com.dormevik.happyselling.bussiness.request.LogWorkListRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogPresenter {
    /**
     * Passed to every CustomStringCallBack built here and held for as long as the presenter lives.
     */
    private Context context;


    public LogPresenter(Context context) {
        this.context = context;
    }

    /**
     * Requests one page from worklog/workloglist and copies each UserList entry field by field
     * into a LogWorkListBean. page must be non-null, because it is compared below before anything
     * is sent.
     */
    public void workList(final String page, final AsynCallBack callBack) {
        LogWorkListRequest logWorkListRequest = new LogWorkListRequest();
        logWorkListRequest.setShowCount("10");
        logWorkListRequest.setPage(page);
        // Set to true only when page is exactly "1" ("01" or " 1" count as later pages) and then
        // handed to the CustomStringCallBack constructor.
        boolean tag;
        if (page.equals("1")) {
            tag = true;
        } else {
            tag = false;
        }
        OkHttpUtils
                .postString()
                .nameSpace("worklog/workloglist")
                .content(logWorkListRequest)
                .build()
                .execute(new CustomStringCallBack(context, tag) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base callback's own error handling runs before the caller gets the
                        // fixed network-error message.
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when scode or remark is missing,
                            // which lands in the catch below. It also coerces a numeric 200 to the
                            // string "200", so the comparison works whether the server sends a
                            // number or a string.
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");

                            if ("200".equals(scode)) {
                                // isNull is true both when UserList is absent and when it is JSON
                                // null, so either case reports "no data". An empty array [] is not
                                // null: it yields an empty list through onSuccess.
                                if (jsonObject.isNull("UserList")) {
                                    callBack.onError("未查询到数据");
                                } else {
                                    JSONArray jsonArray = jsonObject.getJSONArray("UserList");
                                    ArrayList<LogWorkListBean> list = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        LogWorkListBean bean = new LogWorkListBean();
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        // Each getString throws if an entry lacks that key, so one
                                        // incomplete entry aborts the whole page with the
                                        // parse-error callback rather than being skipped.
                                        bean.setName(object.getString("Name"));
                                        bean.setHeadimg(object.getString("Headimg"));
                                        bean.setBdate(object.getString("Bdate"));
                                        bean.setIsLast(object.getString("IsLast"));
                                        bean.setStatus(object.getString("Status"));
                                        bean.setUserOid(object.getString("UserOid"));
                                        list.add(bean);
                                    }
                                    // The list is passed as a plain Object, so the caller must
                                    // cast it back to ArrayList<LogWorkListBean>.
                                    callBack.onSuccess(list);
                                }
                            } else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("json解析错误！");
                        }
                    }
                });
    }

    /**
     * Same paging and reply checks as workList, but it posts to worklog/sendlist, reads the Log
     * array and maps each entry with Gson into LogInfoBean instead of copying fields by hand.
     */
    public void myLogList(final String page, final AsynCallBack callBack) {
        LogWorkListRequest logWorkListRequest = new LogWorkListRequest();
        logWorkListRequest.setShowCount("10");
        logWorkListRequest.setPage(page);
        boolean tag;
        if (page.equals("1")) {
            tag = true;
        } else {
            tag = false;
        }
        OkHttpUtils
                .postString()
                .nameSpace("worklog/sendlist")
                .content(logWorkListRequest)
                .build()
                .execute(new CustomStringCallBack(context, tag) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            // Created before the scode check but only filled and delivered on the
                            // success path.
                            ArrayList<LogInfoBean> list = new ArrayList<LogInfoBean>();

                            if ("200".equals(scode)) {
                                if (jsonObject.isNull("Log")) {
                                    callBack.onError("未查询到数据");
                                } else {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Log");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        Gson gson = new Gson();
                                        // Each entry is re-serialised with toString and handed to
                                        // Gson, which fills LogInfoBean fields by matching names.
                                        // JSON keys with no matching field are dropped, and
                                        // missing keys leave the field at its default instead of
                                        // throwing.
                                        LogInfoBean bean = gson.fromJson(object.toString(), LogInfoBean.class);
                                        list.add(bean);
                                    }
                                    callBack.onSuccess(list);
                                }
                            } else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("json解析错误！");
                        }
                    }
                });
    }


    /**
     * Like myLogList but against worklog/receivelist, and it also sends oid as the request's uid.
     * oid is only read while the request is built, so it need not be final for the callback.
     */
    public void receiveList(final String page, String oid, final AsynCallBack callBack) {
        LogReceiverListRequest logReceiverListRequest = new LogReceiverListRequest();
        logReceiverListRequest.setPage(page);
        logReceiverListRequest.setUid(oid);
        logReceiverListRequest.setShowCount("10");
        // true only for page "1", as in workList.
        boolean tag;
        if (page.equals("1")) {
            tag = true;
        } else {
            tag = false;
        }

        OkHttpUtils
                .postString()
                .nameSpace("worklog/receivelist")
                .content(logReceiverListRequest)
                .build()
                .execute(new CustomStringCallBack(context, tag) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            ArrayList<LogReceiveInfoBean> list = new ArrayList<LogReceiveInfoBean>();

                            if ("200".equals(scode)) {
                                // An absent or null Log reports no data; an empty Log array yields
                                // an empty list through onSuccess.
                                if (jsonObject.isNull("Log")) {
                                    callBack.onError("未查询到数据");
                                } else {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Log");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        Gson gson = new Gson();
                                        // Gson mapping into LogReceiveInfoBean follows the same
                                        // name-matching rules as in myLogList.
                                        LogReceiveInfoBean bean = gson.fromJson(object.toString(), LogReceiveInfoBean.class);
                                        list.add(bean);
                                    }
                                    callBack.onSuccess(list);
                                }
                            } else {
                                // For any scode other than "200", the server's remark text goes to
                                // the caller unchanged.
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("json解析错误！");
                        }
                    }
                });
    }

}
