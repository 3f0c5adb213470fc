/*
 * Loads one customer's detail record and that customer's communication notes for the detail
 * screen. Both methods post a JSON request, parse the reply with Gson and pick a view method from
 * scode, where 200 is success. The detail request passes true to CustomStringCallBack only on its
 * first call, while the notes request always passes false. The constructor registers this
 * presenter with the view.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CommunicationRequest;
import com.dormevik.happyselling.bussiness.request.CustomerListDetailsRequest;
import com.dormevik.happyselling.bussiness.response.CommunicateResponse;
import com.dormevik.happyselling.bussiness.response.CustomerListDetailsResponse;
import com.dormevik.happyselling.contract.CustomerListDetailsContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class CustomerListDetailsPresenter implements CustomerListDetailsContract.Presenter {

    private CustomerListDetailsContract.View customerListDetailsView;
    private Context context;
    /**
     * Flips to true after the first requestData call and is never reset, so only that first call
     * passes true to CustomStringCallBack.
     */
    private boolean isShowDialog=false;
    public CustomerListDetailsPresenter(Context context, CustomerListDetailsContract.View customerListDetailsView) {
        this.customerListDetailsView = customerListDetailsView;
        this.context = context;
        customerListDetailsView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void requestData(String Tid, String TimeC) {
        CustomerListDetailsRequest customerListDetailsRequest = new CustomerListDetailsRequest();
        customerListDetailsRequest.setTid(Tid);
        customerListDetailsRequest.setTimeC(TimeC);
        OkHttpUtils.
                postString().
                nameSpace("/customermanual/MCustomerLoad").
                content(customerListDetailsRequest).build().
                execute(new CustomStringCallBack(context, !isShowDialog) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        LogUtil.e("客户详情页信息:" + response);
                        CustomerListDetailsResponse customerListDetailsResponse = new Gson().fromJson(response, CustomerListDetailsResponse.class);
                        if (customerListDetailsResponse.getScode() == 200) {
                            // Only the customer part of the reply reaches the view, and the rest
                            // of the parsed response is dropped.
                            customerListDetailsView.requestSuccess(customerListDetailsResponse.getCustomer());
                        } else {
                            customerListDetailsView.requestError(customerListDetailsResponse.getRemark());
                        }
                    }
                });
        // Set once execute returns rather than when the reply arrives, so a reload started before
        // the first reply also passes false.
        isShowDialog=true;
    }

    @Override
    public void requestCommunicateData(String Custid, String Types) {
        LogUtil.e("requestCommunicateData","沟通纪要的数据的");
        CommunicationRequest communicationRequest = new CommunicationRequest();
        communicationRequest.setCustid(Custid);
        communicationRequest.setTypes(Types);
        // Always passes false, so this request never gets the first-call true that requestData
        // gives.
        OkHttpUtils.postString().nameSpace("/customermanual/MCCustomerSelGTJY").content(communicationRequest).build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                LogUtil.e("沟通纪要信息:" + response);
                CommunicateResponse communicateResponse = new Gson().fromJson(response, CommunicateResponse.class);
                if (communicateResponse.getScode() == 200) {
                    // Unlike the detail request, the whole response object is passed on success.
                    customerListDetailsView.requestCommunicateSuccess(communicateResponse);
                } else {
                    // Uses the same requestError as requestData, so the view cannot tell from the
                    // call which of the two requests failed.
                    customerListDetailsView.requestError(communicateResponse.getRemark());
                }
            }
        });
    }

}
