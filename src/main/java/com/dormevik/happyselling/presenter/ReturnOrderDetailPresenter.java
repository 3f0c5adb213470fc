/*
 * Fetches, deletes and completes a return order on the server for a
 * ReturnOrderDetailContract.View. Each method puts the order id, plus a visible flag for
 * completion, into its request and posts it with true as CustomStringCallBack's second argument.
 * Replies are read with org.json using the capitalized keys Scode and Remark. "200" triggers the
 * matching view success method, any other code shows Remark through onError, and unparsable JSON
 * shows "网络错误". Only the detail request reads a payload, which it converts to ReturnOrderDetail
 * with Gson.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.DelOrderRequest;
import com.dormevik.happyselling.bussiness.model.ReturnOrderDetail;
import com.dormevik.happyselling.bussiness.request.OrderIdRequest;
import com.dormevik.happyselling.bussiness.request.OverOrderRequest;
import com.dormevik.happyselling.contract.ReturnOrderDetailContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnOrderDetailPresenter implements ReturnOrderDetailContract.Presenter {
    private Context context;
    private ReturnOrderDetailContract.View view;

    public ReturnOrderDetailPresenter(Context context, ReturnOrderDetailContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestReturnOrderDetail(String oid) {
        OrderIdRequest request = new OrderIdRequest();
        request.setOrderID(oid);
        OkHttpUtils.postString().url("https://www.shop.example/v1/Order/ReturnGoodInfo")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String json, int i) {
                        super.onResponse(json, i);
                        // A null reply is skipped entirely, and the view gets no callback at all.
                        if (json != null) {
                            try {
                                JSONObject object = new JSONObject(json);
                                // Scode, Remark and Result are all required, so a missing Result
                                // takes the JSONException path even for a failed request whose
                                // Remark would otherwise be shown.
                                String Scode = object.getString("Scode");
                                String Remark = object.getString("Remark");
                                // When Result holds a nested object, getString returns its JSON
                                // text, which Gson then maps onto ReturnOrderDetail.
                                String Result = object.getString("Result");
                                if ("200".equals(Scode)) {
                                    Gson gson = new Gson();
                                    ReturnOrderDetail bean = gson.fromJson(Result.toString(), ReturnOrderDetail.class);
                                    view.onReturnOrderDetail(bean);
                                } else {
                                    view.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.onError("网络错误");
                            }

                        }
                    }

                });
    }

    @Override
    public void requestDeleteReturnOrder(String oid) {
        DelOrderRequest request = new DelOrderRequest();
        request.setOrderID(oid);
        OkHttpUtils.postString().url("https://www.shop.example/v1/Order/Delete/Returngoods")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String json, int i) {
                        super.onResponse(json, i);
                        if (json != null) {
                            try {
                                JSONObject object = new JSONObject(json);
                                String Scode = object.getString("Scode");
                                // Deletion reads no Result; the outcome depends only on the code
                                // and the remark.
                                String Remark = object.getString("Remark");
                                if ("200".equals(Scode)) {
                                    view.onDeleteReturnOrderSuccess();
                                } else {
                                    view.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.onError("网络错误");
                            }

                        }
                    }

                });
    }

    @Override
    public void requestCompleteReturnOrder(String oid, int visible) {
        OverOrderRequest request = new OverOrderRequest();
        request.setOrderID(oid);
        // visible is sent as decimal text; for example, 1 becomes "1".
        request.setVisible(visible + "");
        OkHttpUtils.postString().url("https://www.shop.example/v1/Order/Over/ReturnGoods")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String json, int i) {
                        super.onResponse(json, i);
                        try {
                            JSONObject object = new JSONObject(json);
                            String Scode = object.getString("Scode");
                            String Remark = object.getString("Remark");
                            if ("200".equals(Scode)) {
                                view.onCompleteReturnOrderSuccess();
                            } else {
                                view.onError(Remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.onError("网络错误");
                        }

                    }

                });
    }

}
