/*
 * Sends a return-goods order to the server, either creating a new one or editing an existing one
 * depending on whether an order id is given, and reports the outcome to the view it is paired
 * with. The constructor registers the presenter with its view, so each holds the other.
 * requestCreateReturnOrder fills a ReturnOrderRequest from its arguments and posts it. Inside the
 * callback it reads Scode and Remark to choose between the view's success and error methods.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.bussiness.model.Product;
import com.dormevik.happyselling.bussiness.request.ReturnOrderRequest;
import com.dormevik.happyselling.contract.ReturnOrderContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnOrderPresenter implements ReturnOrderContract.Presenter {
    private Context context;
    private ReturnOrderContract.View view;

    public ReturnOrderPresenter(Context context, ReturnOrderContract.View view) {
        this.context = context;
        this.view = view;
        // Hands this presenter to the view, so the view can call back into it as soon as
        // construction finishes.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestCreateReturnOrder(String orderdate, String cusId, List<Product> product, String zPrice, String fzPerson, String spPerson, List<String> csPersons, String remark, final String orderId) {
        String url = "https://api.sales-app.example/v1/Order/Add/ReturnGoods";
        ReturnOrderRequest request = new ReturnOrderRequest();
        // A non-empty order id means an existing return order is being edited
        if (!orderId.isEmpty()) {
            url = "https://api.sales-app.example/v1/Order/Edit/ReturnGoods";
            request.setOrderID(orderId);
        }
        request.setOrderDate(orderdate);
        request.setCustid(cusId);
        request.setProduct(product);
        request.setZPrice(zPrice);
        request.setFZPerson(fzPerson);
        request.setSPPerson(spPerson);
        // Leaves the CS person list unset on the request when it is null or empty, rather than
        // sending an empty list.
        if (csPersons != null && !csPersons.isEmpty())
            request.setCSPersions(csPersons);
        request.setRemark(remark);
        // onError is not overridden here, so a failed request is handled only by
        // CustomStringCallBack itself and no view method is called.
        OkHttpUtils.postString().url(url).content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A null body is skipped and the view gets no callback.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String Scode = object.getString("Scode");
                        String Remark = object.getString("Remark");
                        // orderId is final so the callback can read it; this repeats the same
                        // edit-or-create test used to pick the endpoint.
                        if (!orderId.isEmpty()) {
                            if ("200".equals(Scode)) {
                                view.onEditSuccess();
                            } else {
                                view.onError(Remark);
                            }
                        } else {
                            // Result is read before Scode is checked, so a create response without
                            // a Result key goes to the JSONException branch and shows the fixed
                            // message instead of Remark.
                            String Result = object.getString("Result");
                            if ("200".equals(Scode)) {
                                view.onCreateSuccess(Result);
                            } else {
                                view.onError(Remark);
                            }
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
    public void requestEditReturnOrder() {

    }
}
