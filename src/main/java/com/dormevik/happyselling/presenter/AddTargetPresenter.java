/*
 * Sends target data to the server for an add-target screen and hands each result back to its view.
 * The constructor stores the view and context and registers itself with the view. After that the
 * view calls requestSave to post one value for a target and period, or requestGetItem to load the
 * items to choose from. Both requests are posted through OkHttpUtils, and both replies are parsed
 * with Gson into GetOptionResponse. Both branch on scode: 200 goes to the view's success method,
 * and any other code goes to its error method with the server's remark.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.bussiness.request.CustomerGroupRequest;
import com.dormevik.happyselling.bussiness.request.SaveDataRequest;
import com.dormevik.happyselling.bussiness.response.GetOptionResponse;
import com.dormevik.happyselling.contract.AddTargetContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class AddTargetPresenter implements AddTargetContract.Presenter {

    /**
     * Receives every result; it is held for the presenter's whole lifetime and used from inside
     * the network callbacks.
     */
    private AddTargetContract.View addTargetContractView;
    private Context context;

    /**
     * Both fields are set before setPresenter, so a view that calls back into the presenter during
     * registration finds them in place.
     */
    public AddTargetPresenter(Context context, AddTargetContract.View addTargetContractView) {
        this.addTargetContractView = addTargetContractView;
        this.context = context;
        addTargetContractView.setPresenter(this);

    }

    @Override
    public void start() {

    }

    @Override
    public void requestSave(String TargetsetOid,
                            String TimeType,
                            String YearMonth,
                            String Num) {

        // The four arguments are copied unchanged into the request body; nothing is checked or
        // converted here, so an empty or null value is sent as given.
        SaveDataRequest saveDataRequest = new SaveDataRequest();
        saveDataRequest.setTargetsetOid(TargetsetOid);
        saveDataRequest.setTimeType(TimeType);
        saveDataRequest.setYearMonth(YearMonth);
        saveDataRequest.setNum(Num);


        OkHttpUtils
                .postString()
                .nameSpace("/target/targetvaluesave")
                .content(saveDataRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    // onError only delegates to the base callback, so a failed request produces no
                    // requestSaveError from this class.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The save reply is read into the same GetOptionResponse class as the item
                        // list, but only scode and remark are used here.
                        GetOptionResponse mGetOptionResponse = new com.google.gson.Gson().fromJson(response, GetOptionResponse.class);
                        LogUtil.e("保存数据成功:" + response);

                        // Only scode 200 counts as success; for example, a reply with scode 500
                        // goes to requestSaveError with its remark text.
                        if (mGetOptionResponse.getScode() == 200) {
                            addTargetContractView.requestSaveSuccess(mGetOptionResponse.getRemark());
                        } else {
                            addTargetContractView.requestSaveError(mGetOptionResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestGetItem() {


        // No field is set on the request before it is posted.
        CustomerGroupRequest request = new CustomerGroupRequest();

        OkHttpUtils
                .postString()
                .nameSpace("/target/gettargetitem")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        GetOptionResponse mGetOptionResponse = new com.google.gson.Gson().fromJson(response, GetOptionResponse.class);
                        LogUtil.e("返回数据22:" + response);
                        LogUtil.e("requestGetItem:" + mGetOptionResponse.getItem());
                        if (mGetOptionResponse.getScode() == 200) {
                            // On success the view gets the item list itself rather than the
                            // remark; on failure it gets only the remark.
                            addTargetContractView.requestGetSuccess(mGetOptionResponse.getItem());
                        } else {
                            addTargetContractView.requestGetError(mGetOptionResponse.getRemark());
                        }
                    }
                });


    }
}
