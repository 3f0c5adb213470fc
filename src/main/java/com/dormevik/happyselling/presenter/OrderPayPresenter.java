/*
 * Wraps the payment, refund and invoice endpoints behind an AsynCallBack: detail lookup, paged
 * lists, search, create, edit and delete. Each method follows the same pattern. It picks a URL
 * from an integer selector, posts a request object through OkHttpUtils, then reads Scode and
 * Remark from the JSON reply. It calls onSuccess only when Scode is the string "200", and calls
 * onError with the server remark otherwise. A JSONException or a transport error both reach the
 * caller as the fixed message 网络错误, while a null response produces no callback at all. The only
 * shared state is the Context given to each CustomStringCallBack.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.DelOrderRequest;
import com.dormevik.happyselling.bussiness.model.OderPayDetailBean;
import com.dormevik.happyselling.bussiness.model.OrderPayListBean;
import com.dormevik.happyselling.bussiness.model.OrderSearchBean;
import com.dormevik.happyselling.bussiness.request.OrderIdRequest;
import com.dormevik.happyselling.bussiness.request.OrderPayRecyclerRequest;
import com.dormevik.happyselling.bussiness.request.OrderTypeRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayPresenter {
    /**
     * Reused as the first argument of every CustomStringCallBack this presenter creates.
     */
    private Context context;

    public OrderPayPresenter(Context context) {
        this.context = context;
    }

    //获取付款/退款详情
    public void getPayInfo(int tag, String oid, final AsynCallBack callBack) {
        String url = "";
        if (tag == 1) {
            url = "https://api.shop.example/v1/Order/PaymentInfo";
        } else if (tag == 2) {
            url = "https://api.shop.example/v1/Order/ReturndInfo";
        }
        OrderIdRequest request = new OrderIdRequest();
        request.setOrderID(oid);
        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        // A null response ends the callback without calling either callBack
                        // method, so the caller is never notified.
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // getString throws JSONException if Scode, Remark or Result is
                                // missing, which lands in the catch below; Result is read before
                                // the Scode check, so it must be present even on error replies.
                                String Scode = object.getString("Scode");
                                String Remark = object.getString("Remark");
                                String Result = object.getString("Result");
                                if ("200".equals(Scode)) {
                                    Gson gson = new Gson();
                                    // The Result text is mapped by Gson into an OderPayDetailBean,
                                    // which is the object handed to onSuccess.
                                    OderPayDetailBean bean = gson.fromJson(Result.toString(), OderPayDetailBean.class);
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
                        // The superclass handler runs first, then the caller gets the same fixed
                        // 网络错误 message used for JSON parse failures.
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }

    /**
     * 获取付款/退款以及发票列表
     *
     * @param listType 列表类型1：付款列表2：退款列表3：发票列表
     */
    public void getPayList(String Date, String FZPerson, String Status, final String page, final int listType
            , final AsynCallBack callBack) {
        // The date, person and status filters and the page string are copied into the request as
        // given.
        OrderTypeRequest request = new OrderTypeRequest();
        request.setPage(page);
        // Fixed page size of 10 rows here; OrderSearch asks for 20.
        request.setShowCount("10");
        request.setDate(Date);
        request.setFZPerson(FZPerson);
        request.setStatus(Status);
        boolean tag;
        // Only page "1" passes true as the callback's second argument, and later pages pass false;
        // page must not be null, since equals is called on it.
        if (page.equals("1")) {
            tag = true;
        } else {
            tag = false;
        }
        String url = "";
        // listType 1, 2 and 3 select the payment, refund and invoice list endpoints; any other
        // value leaves url empty.
        if (listType == 1) {
            url = "https://api.shop.example/v1/Order/PaymentList";
        } else if (listType == 2) {
            url = "https://api.shop.example/v1/Order/ReturndList";
        } else if (listType == 3) {
            url = "https://api.shop.example/v1/Order/InvoiceList";
        }

        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, tag) {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String Scode = object.getString("Scode");
                                String Remark = object.getString("Remark");
                                // Count is read before the Scode check, so a reply without Count
                                // fails with JSONException even when it reports an error.
                                String Count = object.getString("Count");
                                // The raw map carries "count" as a string and, once parsed, "list"
                                // as an ArrayList of OrderPayListBean.
                                Map map = new HashMap();
                                map.put("count", Count);
                                if ("200".equals(Scode)) {
                                    // A missing or JSON-null Results field is reported as
                                    // onSuccess("0"), a String rather than the map, so callers
                                    // must check the result's type; the count read above is
                                    // dropped in that case.
                                    if (object.isNull("Results")) {
                                        callBack.onSuccess("0");
                                        return;
                                    }
                                    JSONArray array = object.getJSONArray("Results");
                                    ArrayList<OrderPayListBean> list = new ArrayList<>();
                                    // Each element is turned back into JSON text and mapped on its
                                    // own, so Count "25" with a 10-element array gives {count=25,
                                    // list=[10 beans]}, and an empty array gives an empty list.
                                    for (int i = 0; i < array.length(); i++) {
                                        Gson gson = new Gson();
                                        OrderPayListBean bean = gson.fromJson(array.get(i).toString(), OrderPayListBean.class);
                                        list.add(bean);
                                    }
                                    map.put("list", list);
                                    callBack.onSuccess(map);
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


    //创建付款
    public void createPay(OrderPayRecyclerRequest request, final AsynCallBack callBack) {
        // Posts the caller's request to the add-payment endpoint; on Scode "200", onSuccess
        // receives the Result field as a raw string, not a parsed bean.
        OkHttpUtils.postString()
                .url("https://api.shop.example/v1/Order/Add/Payment")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String Scode = object.getString("Scode");
                                String Remark = object.getString("Remark");
                                // Read before the Scode check, so a reply without Result goes to
                                // the catch block even when it carries an error code.
                                String Result = object.getString("Result");
                                if ("200".equals(Scode)) {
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
                        callBack.onError("网络错误");
                    }
                });
    }


    //创建退款
    public void createReturnPay(OrderPayRecyclerRequest request, final AsynCallBack callBack) {
        // Same flow as createPay, but against the add-refund endpoint, and onSuccess again
        // receives Result as a string.
        OkHttpUtils.postString()
                .url("https://api.shop.example/v1/Order/Add/Refund")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String Scode = object.getString("Scode");
                                String Remark = object.getString("Remark");
                                String Result = object.getString("Result");
                                if ("200".equals(Scode)) {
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
                        callBack.onError("网络错误");
                    }
                });
    }

    /**
     * 编辑付款单/退款单
     */
    public void editOrder(int tag, OrderPayRecyclerRequest request, final AsynCallBack callBack) {
        String url = "";
        // tag 1 edits a payment slip and tag 2 a refund slip; any other tag leaves url empty.
        if (tag == 1) {//编辑付款单
            url = "https://api.shop.example/v1/Order/Edit/Payment";
        } else if (tag == 2) {//编辑退款单
            url = "https://api.shop.example/v1/Order/Edit/Refund";
        }

        OkHttpUtils.postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String Scode = object.getString("Scode");
                                // Only Scode and Remark are read, so unlike the create calls this
                                // reply needs no Result field.
                                String Remark = object.getString("Remark");
                                if ("200".equals(Scode)) {
                                    // Success reports the fixed text 编辑成功 rather than any data
                                    // from the server.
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


    /**
     * Searches with pages of 20 rows and always passes false as the callback's second argument.
     * searchType 1, 2 and 3 pick the payment, refund or invoice search endpoint. The switch has no
     * default, so other values post to an empty url. The reply is handled like getPayList's,
     * except that each row becomes an OrderSearchBean.
     */
    public void OrderSearch(String page, String search, int searchType, final AsynCallBack callBack) {
        OrderTypeRequest request = new OrderTypeRequest();
        request.setPage(page);
        request.setShowCount("20");
        request.setSearch(search);
        String url = "";
        switch (searchType) {
            case 1://付款单搜索
                url = "https://api.shop.example/v1/Order/PaymentSearch";
                break;
            case 2://退款单搜索
                url = "https://api.shop.example/v1/Order/ReturndSearch";
                break;
            case 3://发票搜索
                url = "https://api.shop.example/v1/Order/InvoiceSearch";
                break;
        }
        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        // As in the other methods, a null response ends the callback with no call
                        // to callBack.
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String Scode = object.getString("Scode");
                                String Remark = object.getString("Remark");
                                String Count = object.getString("Count");
                                Map map = new HashMap();
                                map.put("count", Count);
                                if ("200".equals(Scode)) {
                                    // As in getPayList, missing results produce the String "0"
                                    // instead of the map, and the count is dropped.
                                    if (object.isNull("Results")) {
                                        callBack.onSuccess("0");
                                        return;
                                    }
                                    JSONArray array = object.getJSONArray("Results");
                                    ArrayList<OrderSearchBean> list = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        Gson gson = new Gson();
                                        OrderSearchBean bean = gson.fromJson(array.get(i).toString(), OrderSearchBean.class);
                                        list.add(bean);
                                    }
                                    map.put("list", list);
                                    callBack.onSuccess(map);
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
     * 删除付款、退款、发票
     *
     * @param tag      1：删除付款 2：删除退款 3：删除发票
     */
    public void delPay(int tag, String OrderID, final AsynCallBack callBack) {
        DelOrderRequest request = new DelOrderRequest();
        request.setOrderID(OrderID);
        // tag 1, 2 and 3 delete a payment, refund or invoice entry by its OrderID, matching the
        // javadoc; any other value leaves url empty.
        String url = "";
        if (tag == 1) {//删除付款单
            url = "https://api.shop.example/v1/Order/Delete/Payment";
        } else if (tag == 2) {//删除退款单
            url = "https://api.shop.example/v1/Order/Delete/Returnd";
        } else if (tag == 3) {//删除发票
            url = "https://api.shop.example/v1/Order/Delete/Invoice";
        }
        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String Scode = object.getString("Scode");
                                String Remark = object.getString("Remark");
                                if ("200".equals(Scode)) {
                                    // Success reports the fixed text 删除成功; Result is not read, so
                                    // only Scode and Remark must be present.
                                    callBack.onSuccess("删除成功");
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
                        // Transport failures reach the caller as 网络错误 after the superclass handler
                        // has run.
                        callBack.onError("网络错误");
                    }
                });

    }
}
