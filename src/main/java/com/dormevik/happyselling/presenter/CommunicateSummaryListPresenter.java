/*
 * Loads the communication-summary list for one customer and summary type and hands the whole
 * parsed response to the view. requestData posts a CommunicationRequest and parses the reply with
 * Gson. scode 200 sends the response to requestSuccess, and other codes send the remark to
 * requestError. A per-instance flag makes only the first request pass true as the callback's
 * second argument.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CommunicationRequest;
import com.dormevik.happyselling.bussiness.response.CommunicateResponse;
import com.dormevik.happyselling.contract.CommunicateSummaryListContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

/**
 * <pre>
 * 功能说明：沟通列表-沟通纪要列表
 *
 */
public class CommunicateSummaryListPresenter implements CommunicateSummaryListContract.Presenter {
    /**
     * Starts false and flips to true after the first requestData call. It is never reset, so one
     * presenter instance shows the loading dialog only once.
     */
    private  boolean isShowedDialog=false;
    private CommunicateSummaryListContract.View communicateSummaryListContractView;
    private Context context;

    public CommunicateSummaryListPresenter(Context context,CommunicateSummaryListContract.View communicateSummaryListContractView){
        this.communicateSummaryListContractView=communicateSummaryListContractView;
        this.context=context;
        communicateSummaryListContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestData(String Custid,String Types) {
        // Both the customer id and the summary type are sent as given, with no checks.
        CommunicationRequest communicationRequest=new CommunicationRequest();
        communicationRequest.setCustid(Custid);
        communicationRequest.setTypes(Types);
        // First call: isShowedDialog is false, so true is passed. Each later call passes false.
        // The callback is built before the flag flips below.
        OkHttpUtils.postString().nameSpace("/customermanual/MCCustomerSelGTJY").content(communicationRequest).build().execute(new CustomStringCallBack(context,!isShowedDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson =new Gson();
                CommunicateResponse communicateResponse=gson.fromJson(response,CommunicateResponse.class);
                // Logs the raw body before scode is checked.
                LogUtil.e("沟通纪要列表数据1:"+response);
                if(communicateResponse.getScode()==200){
                    // The whole CommunicateResponse is handed over rather than one list inside it.
                    communicateSummaryListContractView.requestSuccess(communicateResponse);
                }else{
                    communicateSummaryListContractView.requestError(communicateResponse.getRemark());
                }
            }
        });
        //只第一次显示加载框
        isShowedDialog=true;
    }
}
