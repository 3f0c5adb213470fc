/*
 * Posts send-order requests to fixed endpoints under the shop's v1 Order API and turns each JSON
 * reply into a call on the caller's AsynCallBack. Every method builds a request object, posts it
 * through OkHttpUtils with a CustomStringCallBack bound to the stored Context, then reads Scode
 * and Remark from the reply. An Scode of "200" leads to onSuccess, any other code leads to onError
 * with Remark, and a JSON failure or a transport error leads to onError with one fixed
 * network-error message. What onSuccess receives differs by method: the Remark, the reply's Result
 * text, a parsed OrderSendResponse, or a map holding a count and a list. The Context is the only
 * shared state, and the methods need no particular call order.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.OrderRelationBean;
import com.dormevik.happyselling.bussiness.model.OrderSendResponse;
import com.dormevik.happyselling.bussiness.request.NewSendOrderRequest;
import com.dormevik.happyselling.bussiness.request.OrderIdRequest;
import com.dormevik.happyselling.bussiness.request.OrderRelationRequest;
import com.dormevik.happyselling.bussiness.request.OverSendRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendOrderPresenter {
    /**
     * Set once in the constructor and handed to every CustomStringCallBack this class creates.
     */
    private Context context;

    public SendOrderPresenter(Context ctx){
        this.context=ctx;
    }

    /**
     * Finishes one step of an order, with the step chosen by tag. Each of the five labels in the
     * switch selects its own endpoint under Order/Over, and success passes the server's Remark to
     * the caller.
     */
    public void complateSendOrder(String tag, String oid, final AsynCallBack callBack){
        OverSendRequest request=new OverSendRequest();
        request.setOrderID(oid);
        // Visible goes out as "0" here, while getRelationList sends "1". delSendOrder leaves this
        // field unset.
        request.setVisible("0");

        String url="";
        // A switch on a String compares with equals, so the tag must match a label exactly. A null
        // tag throws NullPointerException before any request is built.
        switch (tag){
            case "发货":
                url= "https://www.shop.example/v1/Order/Over/SendGoods";
                break;
            case "退货":
                url= "https://www.shop.example/v1/Order/Over/ReturnGoods";
                break;
            case "回款":
                url= "https://www.shop.example/v1/Order/Over/Payment";
                break;
            case "退款":
                url= "https://www.shop.example/v1/Order/Over/Returnd";
                break;
            case "开票":
                url= "https://www.shop.example/v1/Order/Over/Invoice";
                break;
            default:
                break;
        }
        // All methods share this chain: post the request object to the chosen URL, then handle the
        // reply in the anonymous callback, which runs once per call.
        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            try {
                                JSONObject joRet = new JSONObject(response);
                                // On Android, getString throws JSONException when a key is missing
                                // and turns a non-string value into text. So a numeric Scode of
                                // 200 still becomes "200" and matches below.
                                String code = joRet.getString("Scode");
                                String remark = joRet.getString("Remark");

                                if ("200".equals(code)) {
                                    callBack.onSuccess(remark);
                                } else {
                                    callBack.onError(remark);
                                }
                            } catch (JSONException e) {
                                // A malformed reply is reported with the same message as a
                                // transport failure, so the caller cannot tell the two apart.
                                e.printStackTrace();
                                callBack.onError("网络错误");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base callback handles the failure first. Only then is the caller's
                        // onError given the fixed message.
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }

                });
    }

    /**
     * Deletes a send order by its id. The reply is handled exactly like complateSendOrder, and
     * success passes Remark.
     */
    public void delSendOrder(String oid, final AsynCallBack callBack){
        OverSendRequest request=new OverSendRequest();
        request.setOrderID(oid);

        String url= "https://www.shop.example/v1/Order/Delete/Sendgoods";
        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            try {
                                JSONObject joRet = new JSONObject(response);
                                String code = joRet.getString("Scode");
                                String remark = joRet.getString("Remark");

                                if ("200".equals(code)) {
                                    callBack.onSuccess(remark);
                                } else {
                                    callBack.onError(remark);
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
     * Posts a new send order built by the caller. Unlike the other writes, success passes the
     * reply's Result field instead of Remark.
     */
    public void createOrder(NewSendOrderRequest request,final AsynCallBack callBack){
        String url= "https://www.shop.example/v1/Order/Add/SendGoods";

        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            try {
                                JSONObject joRet = new JSONObject(response);
                                String code = joRet.getString("Scode");
                                String remark = joRet.getString("Remark");
                                // Result is read before the status check. A reply without it goes
                                // to the catch branch even when Scode is not "200".
                                String oid=joRet.getString("Result");

                                if ("200".equals(code)) {
                                    callBack.onSuccess(oid);
                                } else {
                                    callBack.onError(remark);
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
     * Posts an edited send order to the Edit endpoint. The reply handling matches delSendOrder,
     * and success passes Remark.
     */
    public void editOrder(NewSendOrderRequest request, final AsynCallBack callBack){
        String url= "https://www.shop.example/v1/Order/Edit/SendGoods";

        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            try {
                                JSONObject joRet = new JSONObject(response);
                                String code = joRet.getString("Scode");
                                String remark = joRet.getString("Remark");

                                if ("200".equals(code)) {
                                    callBack.onSuccess(remark);
                                } else {
                                    callBack.onError(remark);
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
     * 获取发货单详情
     * @param oid
     * @param callBack
     */
    public void getOrderInfo(String oid ,final AsynCallBack callBack){
        // Only the order id is sent. The details come back inside Result.
        OrderIdRequest request=new OrderIdRequest();
        request.setOrderID(oid);
        String url= "https://www.shop.example/v1/Order/SendGoodInfo";
        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            try {
                                JSONObject joRet = new JSONObject(response);
                                String code = joRet.getString("Scode");
                                String remark = joRet.getString("Remark");
                                // When Result holds a JSON object, getString returns its JSON
                                // text, and Gson then maps that text onto OrderSendResponse on
                                // success.
                                String result=joRet.getString("Result");

                                if ("200".equals(code)) {
                                    Gson gson=new Gson();
                                    OrderSendResponse bean= gson.fromJson(result.toString(),OrderSendResponse.class);
                                    callBack.onSuccess(bean);
                                } else {
                                    callBack.onError(remark);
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
     * 获取客户关联的订单列表
     * @param page
     * @param customerId
     * @param callBack
     */
    public void getRelationList(String page,int customerId,final AsynCallBack callBack){
        // The page is sent as given, with a fixed page size of 10 and Visible "1". The customer id
        // is converted to text, so 42 is sent as "42".
        OrderRelationRequest request=new OrderRelationRequest();
        request.setPage(page);
        request.setShowCount("10");
        request.setVisible("1");
        request.setCustid(customerId+"");
        String url= "https://www.shop.example/v1/Order/OrderByCustomer";

        // 仅第一页显示加载框
        boolean showloading=false;
        // page must not be null, because equals is called on it. Only the exact text "1" sets the
        // flag.
        if(page.equals("1")){
            showloading=true;
        }else{
            showloading=false;
        }
        OkHttpUtils
                .postString()
                .url(url)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,showloading) {
                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            try {
                                JSONObject joRet = new JSONObject(response);
                                String code = joRet.getString("Scode");
                                String remark = joRet.getString("Remark");

                                // Count is read before the status check and stored as a string
                                // under "count". A reply without Count goes to the catch branch
                                // whatever its Scode.
                                String count=joRet.getString("Count");
                                Map<String, Object > orderMap=new HashMap<>();
                                orderMap.put("count",count);

                                if ("200".equals(code)) {
                                    // isNull is true for a missing key and for an explicit JSON
                                    // null, and both go to the "0" branch.
                                    if(!joRet.isNull("Results")){
                                        JSONArray jsonArray = joRet.getJSONArray("Results");
                                        ArrayList<OrderRelationBean> list=new ArrayList<>();
                                        // Each array element is written back to JSON text and
                                        // mapped by Gson into an OrderRelationBean, so the list
                                        // keeps the server's order.
                                        for(int i=0;i<jsonArray.length();i++){
                                            Gson gson=new Gson();
                                            OrderRelationBean bean=gson.fromJson(jsonArray.get(i).toString(),OrderRelationBean.class);
                                            list.add(bean);
                                        }
                                        // The caller receives a Map with "count" (String) and
                                        // "list" (ArrayList<OrderRelationBean>) and must cast both
                                        // values.
                                        orderMap.put("list",list);
                                        callBack.onSuccess(orderMap);
                                    }else{
                                        // Here onSuccess receives the String "0" instead of a map,
                                        // so callers must check the result's type before casting.
                                        callBack.onSuccess("0");
                                    }
                                } else {
                                    //  失败
                                    callBack.onError(remark);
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
