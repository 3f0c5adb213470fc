/*
 * Wraps the order endpoints for an Android screen. Each public method builds a request bean, posts
 * it through OkHttpUtils.postString, and reports the outcome to the caller's AsynCallBack. Every
 * response handler follows one path: it parses the body with org.json and reads Scode and Remark.
 * On "200" it turns Result or Results into beans with Gson; any other code sends Remark to
 * onError. Transport failures and org.json parse failures both end in onError with the fixed
 * network-error text. The only shared state is the Context handed to each CustomStringCallBack, so
 * the methods do not depend on each other and may be called in any order.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.DelOrderRequest;
import com.dormevik.happyselling.bussiness.model.OrderInfoBean;
import com.dormevik.happyselling.bussiness.model.OrderListBean;
import com.dormevik.happyselling.bussiness.model.OrderPayTypeBean;
import com.dormevik.happyselling.bussiness.model.OrderProdectBean;
import com.dormevik.happyselling.bussiness.model.OrderSearchBean;
import com.dormevik.happyselling.bussiness.model.PersonBean;
import com.dormevik.happyselling.bussiness.request.OrderCreateRequest;
import com.dormevik.happyselling.bussiness.request.OrderIdRequest;
import com.dormevik.happyselling.bussiness.request.OrderTypeRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type of the success payload differs by method. It can be one bean, a List of beans, a
 * HashMap with "count" and "list", or a plain String such as "0" or a confirmation text. Each
 * caller must cast onSuccess's argument to what its own method sends.
 */
public class OrderPresenter {

    /**
     * This is the Context given to every CustomStringCallBack built here; it is set once in the
     * constructor and never replaced.
     */
    private Context context;

    public OrderPresenter(Context mContext) {
        this.context = mContext;
    }

    /**
     * 获取订单详情
     *
     * @param oid         OrderID	订单id
     * @param asynCallBack 返回回调
     */
    public void getOrderInfo(String oid, final AsynCallBack asynCallBack) {
        // The request carries only the order id; the OrderInfo endpoint needs nothing else.
        OrderIdRequest request = new OrderIdRequest();
        request.setOrderID(oid);
        OkHttpUtils
                .postString()
                .url("https://api.shop.example/v1/Order/OrderInfo")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    // On success the caller gets one OrderInfoBean built from Result. A non-200
                    // Scode gives the server's Remark instead.
                    @Override
                    public void onResponse(String response, int i) {
                        // The try covers every org.json read. A body that is not JSON, or that
                        // lacks Scode, Remark or Result, ends in the catch below and reports the
                        // network-error text.
                        try {
                            // When response is null, neither onSuccess nor onError runs for this
                            // request.
                            if (response != null) {
                                JSONObject obj = new JSONObject(response);
                                String Scode = obj.getString("Scode");
                                String Remark = obj.getString("Remark");
                                // Result is read before Scode is checked. A reply with a non-200
                                // Scode but no Result key therefore goes to the JSONException
                                // branch, not to the Remark branch.
                                String Result = obj.getString("Result");
                                // Scode is compared as text. Android's JSONObject.getString also
                                // returns a number as its text, so both "200" and 200 in the body
                                // match.
                                if ("200".equals(Scode)) {
                                    Gson gson = new Gson();
                                    OrderInfoBean obj2 = null;
                                    try {
                                        // Result is already a String, so toString returns it
                                        // unchanged. Gson failures are not JSONException, so this
                                        // inner catch is what keeps a bad Result from escaping the
                                        // outer handler.
                                        obj2 = gson.fromJson(Result.toString(), OrderInfoBean.class);
                                    } catch (Exception e) {
                                        // The Gson exception is logged, then the caller gets the
                                        // network-error text. The return stops the code from
                                        // reaching onSuccess with a null bean.
                                        LogUtil.e("错误的字段是：" + e.toString());
                                        asynCallBack.onError("网络错误");
                                        return;
                                    }
                                    asynCallBack.onSuccess(obj2);
                                } else {
                                    asynCallBack.onError(Remark);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            asynCallBack.onError("网络错误");
                        }
                    }

                    // On a transport failure the base CustomStringCallBack handles it first
                    // through super, then the caller receives the network-error text.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        asynCallBack.onError("网络错误");
                    }
                });

    }

    /**
     * 获取订单列表
     *
     * @param dateSelect 筛选时间
     * @param FZPerson   业务负责人
     * @param Status     状态
     * @param Page       页数
     * @param listType   订单类型 1=订单管理 2=退货管理 3=配货管理
     * @param asynCallBack 回调
     */
    public void getOrderList(String dateSelect, String FZPerson, String Status, final String Page, int listType, final AsynCallBack asynCallBack) {
        // Pages are fixed at 10 rows. The date, person and status filters are passed through as
        // given, with no checks here.
        OrderTypeRequest request = new OrderTypeRequest();
        request.setPage(Page);
        request.setShowCount("10");
        request.setDate(dateSelect);
        request.setFZPerson(FZPerson);
        request.setStatus(Status);
        // Only the first page passes true as the second argument of CustomStringCallBack. For
        // example, Page "1" gives true and Page "2" gives false. Page must not be null, because
        // equals is called on it.
        boolean showDialog = false;
        if (Page.equals("1")) {
            showDialog = true;
        } else {
            showDialog = false;
        }
        // listType chooses the endpoint: 1 goes to Order, 2 to ReturnGoodList, 3 to SendGoodList.
        // For any other value no branch runs and url keeps the initial value set here.
        String url = "";
        if (listType == 1) {
            url = "https://api.shop.example/v1/Order/Order";
        } else if (listType == 2) {
            url = "https://api.shop.example/v1/Order/ReturnGoodList";
        } else if (listType == 3) {
            url = "https://api.shop.example/v1/Order/SendGoodList";
        }
        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, showDialog) {
                    // On success the caller gets a HashMap. "count" holds the server's Count as a
                    // String, and "list" holds this page's OrderListBean rows in server order.
                    @Override
                    public void onResponse(String response, int i) {
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String Scode = obj.getString("Scode");
                                String Remark = obj.getString("Remark");
                                // Count is read before Scode is checked. A reply without Count
                                // therefore reaches the JSONException branch even when it carries
                                // an error Remark.
                                String Count = obj.getString("Count");
                                // The map is filled with the count here but is only delivered when
                                // Scode is "200".
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("count", Count);
                                if ("200".equals(Scode)) {
                                    // A null or missing Results makes the payload the String "0"
                                    // rather than a map. Callers that expect a HashMap must check
                                    // for that String first.
                                    if (!obj.isNull("Results")) {
                                        JSONArray jsonArray = obj.getJSONArray("Results");
                                        List<OrderListBean> list = new ArrayList<OrderListBean>();
                                        // Each element is turned back into text and parsed by a
                                        // new Gson into one bean. An empty array yields a map with
                                        // an empty list, not "0".
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            Gson gson = new Gson();
                                            OrderListBean obj2 = gson.fromJson(jsonArray.get(j).toString(), OrderListBean.class);
                                            list.add(obj2);
                                        }
                                        map.put("list", list);
                                        asynCallBack.onSuccess(map);
                                    } else {
                                        asynCallBack.onSuccess("0");
                                    }
                                } else {
                                    asynCallBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                asynCallBack.onError("网络错误");
                            }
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
     * 获取订单付款方式
     *
     * @param asynCallBack 回调
     */
    public void getOrderType(final AsynCallBack asynCallBack) {
        // An empty OrderTypeRequest is posted, so no page, count or filters are set for this
        // lookup.
        OrderTypeRequest request = new OrderTypeRequest();
        OkHttpUtils
                .postString()
                .url("https://api.shop.example/v1/Order/OrderPaymentType")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    // On success the caller gets a List of OrderPayTypeBean. A null Results gives
                    // the String "0", and an empty array gives an empty list.
                    @Override
                    public void onResponse(String response, int i) {
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String Scode = obj.getString("Scode");
                                String Remark = obj.getString("Remark");
                                if ("200".equals(Scode)) {
                                    if (!obj.isNull("Results")) {
                                        JSONArray jsonArray = obj.getJSONArray("Results");
                                        List<OrderPayTypeBean> list = new ArrayList<OrderPayTypeBean>();
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            Gson gson = new Gson();
                                            OrderPayTypeBean obj2 = gson.fromJson(jsonArray.get(j).toString(), OrderPayTypeBean.class);
                                            list.add(obj2);
                                        }
                                        asynCallBack.onSuccess(list);
                                    } else {
                                        asynCallBack.onSuccess("0");
                                    }
                                } else {
                                    asynCallBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                asynCallBack.onError("网络错误");
                            }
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
     * 获取订单发票类型
     *
     * @param asynCallBack 回调
     */
    public void getBillingType(final AsynCallBack asynCallBack) {
        // This uses the same empty request and the same parsing as getOrderType, but posts to the
        // InvoiceType endpoint. Invoice types are also read into OrderPayTypeBean.
        OrderTypeRequest request = new OrderTypeRequest();
        OkHttpUtils
                .postString()
                .url("https://api.shop.example/v1/Order/InvoiceType")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    // The payload rules match getOrderType: a List of OrderPayTypeBean, or "0"
                    // when Results is null.
                    @Override
                    public void onResponse(String response, int i) {
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String Scode = obj.getString("Scode");
                                String Remark = obj.getString("Remark");
                                if ("200".equals(Scode)) {
                                    if (!obj.isNull("Results")) {
                                        JSONArray jsonArray = obj.getJSONArray("Results");
                                        List<OrderPayTypeBean> list = new ArrayList<OrderPayTypeBean>();
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            Gson gson = new Gson();
                                            OrderPayTypeBean obj2 = gson.fromJson(jsonArray.get(j).toString(), OrderPayTypeBean.class);
                                            list.add(obj2);
                                        }
                                        asynCallBack.onSuccess(list);
                                    } else {
                                        asynCallBack.onSuccess("0");
                                    }
                                } else {
                                    asynCallBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                asynCallBack.onError("网络错误");
                            }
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
     * 获取产品列表
     *
     * @param page         页数
     * @param searchString 关键字
     * @param asynCallBack 回调
     */
    public void getProductList(String page, String searchString, final AsynCallBack asynCallBack) {
        // Products are paged 10 at a time and filtered by searchString. No date, person or status
        // is set.
        OrderTypeRequest request = new OrderTypeRequest();
        request.setPage(page);
        request.setShowCount("10");
        request.setSearch(searchString);
        OkHttpUtils
                .postString()
                .url("https://api.shop.example/v1/Order/Material")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int i) {
                        // Unlike the order-list handlers, this one passes the raw body to the base
                        // onResponse before parsing it.
                        super.onResponse(response, i);
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String Scode = obj.getString("Scode");
                                String Remark = obj.getString("Remark");
                                if ("200".equals(Scode)) {
                                    if (!obj.isNull("Results")) {
                                        JSONArray jsonArray = obj.getJSONArray("Results");
                                        // Each Results element becomes one OrderProdectBean. The
                                        // same bean type is used by getProductOrderList.
                                        List<OrderProdectBean> list = new ArrayList<OrderProdectBean>();
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            Gson gson = new Gson();
                                            OrderProdectBean obj2 = gson.fromJson(jsonArray.get(j).toString(), OrderProdectBean.class);
                                            list.add(obj2);
                                        }
                                        // The caller gets the List directly, with no count map. A
                                        // null Results gives "0" instead.
                                        asynCallBack.onSuccess(list);
                                    } else {
                                        asynCallBack.onSuccess("0");
                                    }
                                } else {
                                    asynCallBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                asynCallBack.onError("网络错误");
                            }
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
     * 创建订单
     *
     * @param request      OrderCreateRequest 参数
     * @param asynCallBack 回调
     */
    public void createOrder(OrderCreateRequest request, final AsynCallBack asynCallBack) {
        // The caller fills the OrderCreateRequest, and it is posted without changes. This method
        // adds no fields of its own.
        OkHttpUtils
                .postString()
                .url("https://api.shop.example/v1/Order/Add")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int i) {
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String Scode = obj.getString("Scode");
                                String Remark = obj.getString("Remark");
                                // Result is read before Scode is checked, so an error reply must
                                // still contain Result to reach the Remark branch.
                                String Result = obj.getString("Result");
                                if ("200".equals(Scode)) {
                                    // On success the raw Result String is handed on without Gson
                                    // parsing. How to read it is left to the caller.
                                    asynCallBack.onSuccess(Result);
                                } else {
                                    asynCallBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                asynCallBack.onError("网络错误");
                            }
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
     * 编辑订单
     *
     * @param request      OrderCreateRequest 参数
     * @param asynCallBack 回调
     */
    public void editOrder(OrderCreateRequest request, final AsynCallBack asynCallBack) {
        // This takes the same OrderCreateRequest type as createOrder but posts to the Edit
        // endpoint.
        OkHttpUtils
                .postString()
                .url("https://api.shop.example/v1/Order/Edit")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int i) {
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String Scode = obj.getString("Scode");
                                String Remark = obj.getString("Remark");
                                // Result is never read here, so a successful reply needs only
                                // Scode and Remark. The caller gets a fixed confirmation String,
                                // not server data.
                                if ("200".equals(Scode)) {
                                    asynCallBack.onSuccess("编辑成功");
                                } else {
                                    asynCallBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                asynCallBack.onError("网络错误");
                            }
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
     * 搜索订单
     *
     * @param page         页数
     * @param searchString 关键字
     * @param LineType     搜索类型 1=开单订单 2=退货订单 3=配货订单
     * @param asynCallBack 回调
     */
    public void OrderSearch(final String page, String searchString, int LineType, final AsynCallBack asynCallBack) {
        OrderTypeRequest request = new OrderTypeRequest();
        request.setPage(page);
        // Search pages hold 20 rows, twice the size of the list pages in getOrderList and
        // getProductList.
        request.setShowCount("20");
        request.setSearch(searchString);
        String url = "";
        // LineType chooses the search endpoint: 1 goes to Search, 2 to ReturnGoodSearch, 3 to
        // SendGoodSearch. The switch has no default, so any other value keeps the initial url.
        switch (LineType) {
            case 1://开单订单搜索
                url = "https://api.shop.example/v1/Order/Search";
                break;
            case 2://退货订单搜索
                url = "https://api.shop.example/v1/Order/ReturnGoodSearch";
                break;
            case 3://配货订单搜索
                url = "https://api.shop.example/v1/Order/SendGoodSearch";
                break;
        }
        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int i) {
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String Scode = obj.getString("Scode");
                                String Remark = obj.getString("Remark");
                                // As in getOrderList, Count is read before Scode is checked, and a
                                // missing Count takes the JSONException branch.
                                String Count = obj.getString("Count");
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("count", Count);
                                // On success the payload has the same shape as getOrderList: a
                                // HashMap with "count" and a "list" of OrderSearchBean, or the
                                // String "0" when Results is null.
                                if ("200".equals(Scode)) {
                                    if (!obj.isNull("Results")) {
                                        JSONArray jsonArray = obj.getJSONArray("Results");
                                        List<OrderSearchBean> list = new ArrayList<OrderSearchBean>();
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            Gson gson = new Gson();
                                            OrderSearchBean obj2 = gson.fromJson(jsonArray.get(j).toString(), OrderSearchBean.class);
                                            list.add(obj2);
                                        }
                                        map.put("list", list);
                                        asynCallBack.onSuccess(map);
                                    } else {
                                        asynCallBack.onSuccess("0");
                                    }
                                } else {
                                    asynCallBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                asynCallBack.onError("网络错误");
                            }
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
     * 删除订单
     *
     * @param OrderID      订单id
     * @param asynCallBack 回调
     */
    public void delOrder(String OrderID, final AsynCallBack asynCallBack) {
        // DelOrderRequest carries only the order id to the Delete endpoint.
        DelOrderRequest request = new DelOrderRequest();
        request.setOrderID(OrderID);
        OkHttpUtils
                .postString()
                .url("https://api.shop.example/v1/Order/Delete")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int i) {
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String Scode = obj.getString("Scode");
                                String Remark = obj.getString("Remark");
                                // The caller gets a fixed confirmation String on success; nothing
                                // from the reply body except Scode is used.
                                if ("200".equals(Scode)) {
                                    asynCallBack.onSuccess("删除成功");
                                } else {
                                    asynCallBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                asynCallBack.onError("网络错误");
                            }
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
     * 获取人员列表
     *
     * @param asynCallBack 回调
     */
    public void getPersonList(final AsynCallBack asynCallBack) {
        // The request is empty, as in getOrderType, so the person list posts no paging or filters.
        OrderTypeRequest request = new OrderTypeRequest();
        OkHttpUtils
                .postString()
                .url("https://api.shop.example/v1/Order/QXPersonList")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int i) {
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String Scode = obj.getString("Scode");
                                String Remark = obj.getString("Remark");
                                // On success the caller gets a List of PersonBean; a null Results
                                // gives "0".
                                if ("200".equals(Scode)) {
                                    if (!obj.isNull("Results")) {
                                        JSONArray jsonArray = obj.getJSONArray("Results");
                                        List<PersonBean> list = new ArrayList<PersonBean>();
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            Gson gson = new Gson();
                                            PersonBean obj2 = gson.fromJson(jsonArray.get(j).toString(), PersonBean.class);
                                            list.add(obj2);
                                        }
                                        asynCallBack.onSuccess(list);
                                    } else {
                                        asynCallBack.onSuccess("0");
                                    }
                                } else {
                                    asynCallBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                asynCallBack.onError("网络错误");
                            }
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
     * 获取订单的产品列表
     *
     * @param OrderID  订单id
     * @param asynCallBack 回调
     */
    public void getProductOrderList(String OrderID, final AsynCallBack asynCallBack) {
        // DelOrderRequest is reused here only as a holder for the order id sent to
        // MaterialByOrder.
        DelOrderRequest request=new DelOrderRequest();
        request.setOrderID(OrderID);
        OkHttpUtils
                .postString()
                .url("https://api.shop.example/v1/Order/MaterialByOrder")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int i) {
                        // This handler also passes the raw body to the base onResponse first, as
                        // getProductList does.
                        super.onResponse(response, i);
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String Scode = obj.getString("Scode");
                                String Remark = obj.getString("Remark");
                                if ("200".equals(Scode)) {
                                    // Rows parse into OrderProdectBean, the same type
                                    // getProductList returns. A null Results gives "0".
                                    if (!obj.isNull("Results")) {
                                        JSONArray jsonArray = obj.getJSONArray("Results");
                                        List<OrderProdectBean> list = new ArrayList<OrderProdectBean>();
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            Gson gson = new Gson();
                                            OrderProdectBean obj2 = gson.fromJson(jsonArray.get(j).toString(), OrderProdectBean.class);
                                            list.add(obj2);
                                        }
                                        asynCallBack.onSuccess(list);
                                    } else {
                                        asynCallBack.onSuccess("0");
                                    }
                                } else {
                                    asynCallBack.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                asynCallBack.onError("网络错误");
                            }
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
