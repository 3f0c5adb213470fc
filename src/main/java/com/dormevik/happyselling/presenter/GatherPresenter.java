/*
 * Fetches four kinds of order listings from fixed URLs on one server: a paged list, a paged
 * per-customer list, an unpaged per-customer detail list and a paged keyword search. There is no
 * contract view; each method takes an AsynCallBack and reports through its onSuccess or onError.
 * Each reply is parsed with org.json, its status code is compared as a string against "200", and
 * each entry of the Results array becomes a bean through Gson. On success a caller gets a Map of
 * totals plus a list, a bare List, or the string "0" when Results is absent, so callers must check
 * the type they receive.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.GatherBean;
import com.dormevik.happyselling.bussiness.model.GatherDetailBean;
import com.dormevik.happyselling.bussiness.model.GatherInfoBean;
import com.dormevik.happyselling.bussiness.request.GatherInfoRequest;
import com.dormevik.happyselling.bussiness.request.OrderTypeRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GatherPresenter {
    private Context context;

    public GatherPresenter(Context context) {
        this.context = context;
    }

    /**
     * Page is a string, and only page "1" passes true as the callback's second argument, so later
     * pages of the same list pass false; each page asks for 10 rows.
     */
    public void getList(String page, final AsynCallBack callBack) {
        OrderTypeRequest request = new OrderTypeRequest();
        request.setPage(page);
        request.setShowCount("10");
        boolean flag = false;
        if (page.equals("1")) {
            flag = true;
        }
        OkHttpUtils.postString().url("https://www.sales-service.example/v1/Order/YSZK")
                .content(request).build().execute(new CustomStringCallBack(context, flag) {
            // onResponse does not call the base class's onResponse, unlike the friend presenters,
            // so only the parsing below handles the body.
            @Override
            public void onResponse(String response, int id) {
                // A null response reaches neither onSuccess nor onError, so the caller hears
                // nothing for it.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // getString throws JSONException when a key is missing, so a body without
                        // Count or Price lands in the catch below and reports the fixed error
                        // message even when Scode is not 200.
                        String Scode = object.getString("Scode");
                        String Remark = object.getString("Remark");
                        String Count = object.getString("Count");
                        String Price = object.getString("Price");
                        // The map is filled with the totals before the status check, so on success
                        // it carries count and price as strings beside the list stored under key
                        // list.
                        Map<String, Object> map = new HashMap<>();
                        map.put("count", Count);
                        map.put("price", Price);
                        if ("200".equals(Scode)) {
                            // isNull is true both for a missing Results key and for a JSON null;
                            // either case yields the string "0" instead of the map, which drops
                            // Count and Price.
                            if (!object.isNull("Results")) {
                                JSONArray result = object.getJSONArray("Results");
                                List<GatherBean> list = new ArrayList<>();
                                for (int i = 0; i < result.length(); i++) {
                                    Gson gson = new Gson();
                                    // Each array element is written back to JSON text and then
                                    // read by Gson into a GatherBean, using a new Gson instance
                                    // per element.
                                    GatherBean infoBean = gson.fromJson(result.get(i).toString(),
                                            GatherBean.class);
                                    list.add(infoBean);
                                }
                                map.put("list", list);
                                callBack.onSuccess(map);
                            } else {
                                callBack.onSuccess("0");
                            }
                        } else {
                            callBack.onError(Remark);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onError("网络错误");
                    }
                }
            }

            // Transport failures run the base class handling first and then report the same fixed
            // message as a parse failure, so the caller cannot tell the two apart.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callBack.onError("网络错误");
            }
        });
    }

    /**
     * Same flow as getList for one customer's entries, with the id sent as Custid and an extra
     * Days value returned under key day.
     */
    public void getInfoList(String id, String page, final AsynCallBack callBack) {
        GatherInfoRequest request = new GatherInfoRequest();
        request.setPage(page);
        request.setShowCount("10");
        request.setCustid(id);
        boolean flag = false;
        if (page.equals("1")) {
            flag = true;
        }
        OkHttpUtils.postString().url("https://www.sales-service.example/v1/Order/YSZKInfo")
                .content(request).build().execute(new CustomStringCallBack(context, flag) {
            // Inside this callback, id is the callback's int request id, which shadows the
            // customer id parameter; the customer id is already in the request.
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String Scode = jsonObject.getString("Scode");
                        String Remark = jsonObject.getString("Remark");
                        String Count = jsonObject.getString("Count");
                        String Price = jsonObject.getString("Price");
                        String Days = jsonObject.getString("Days");
                        Map<String, Object> map = new HashMap<>();
                        map.put("count", Count);
                        map.put("price", Price);
                        map.put("day", Days);
                        if ("200".equals(Scode)) {
                            if (!jsonObject.isNull("Results")) {
                                JSONArray result = jsonObject.getJSONArray("Results");
                                List<GatherInfoBean> list = new ArrayList<>();
                                for (int i = 0; i < result.length(); i++) {
                                    Gson gson = new Gson();
                                    GatherInfoBean gatherInfoBean = gson.fromJson(result.get(i).toString(),
                                            GatherInfoBean.class);
                                    list.add(gatherInfoBean);
                                }
                                map.put("list", list);
                                callBack.onSuccess(map);
                            } else {
                                callBack.onSuccess("0");
                            }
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

    /**
     * Not paged: only Custid is sent, true is always passed to the callback, and only Scode and
     * Remark are required in the reply.
     */
    public void getDetailList(String cusId, final AsynCallBack callBack) {
        GatherInfoRequest request = new GatherInfoRequest();
        request.setCustid(cusId);
        OkHttpUtils.postString().url("https://www.sales-service.example/v1/Order/YSZKDetailInfo")
                .content(request).build().execute(new CustomStringCallBack((context), true) {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String Scode = jsonObject.getString("Scode");
                        String Remark = jsonObject.getString("Remark");
                        if ("200".equals(Scode)) {
                            if (!jsonObject.isNull("Results")) {
                                JSONArray result = jsonObject.getJSONArray("Results");
                                List<GatherDetailBean> list = new ArrayList<>();
                                for (int i = 0; i < result.length(); i++) {
                                    Gson gson = new Gson();
                                    GatherDetailBean gatherDetailBean = gson.fromJson(result.get(i).toString(),
                                            GatherDetailBean.class);
                                    list.add(gatherDetailBean);
                                }
                                // Success here hands over the bare list, not a map, and no totals
                                // are read from this reply.
                                callBack.onSuccess(list);
                            } else {
                                callBack.onSuccess("0");
                            }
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

    /**
     * Search asks for 20 rows per page and always passes false to the callback, whatever the page;
     * its map holds only count and list.
     */
    public void gatherSearch(String page, String search, final AsynCallBack callBack) {
        OrderTypeRequest request = new OrderTypeRequest();
        request.setPage(page);
        request.setShowCount("20");
        request.setSearch(search);
        OkHttpUtils.postString().url("https://www.sales-service.example/v1/Order/YSZKSearch")
                .content(request).build().execute(new CustomStringCallBack((context), false) {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String Scode = jsonObject.getString("Scode");
                        String Remark = jsonObject.getString("Remark");
                        String Count = jsonObject.getString("Count");
                        Map<String, Object> map = new HashMap<>();
                        map.put("count", Count);
                        if ("200".equals(Scode)) {
                            if (!jsonObject.isNull("Results")) {
                                JSONArray result = jsonObject.getJSONArray("Results");
                                List<GatherBean> list = new ArrayList<>();
                                for (int i = 0; i < result.length(); i++) {
                                    Gson gson = new Gson();
                                    GatherBean infoBean = gson.fromJson(result.get(i).toString(),
                                            GatherBean.class);
                                    list.add(infoBean);
                                }
                                map.put("list", list);
                                callBack.onSuccess(map);
                            } else {
                                callBack.onSuccess("0");
                            }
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
