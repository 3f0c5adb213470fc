/*
 * Presenter that saves a completed amount against a target record and reports the server's answer
 * to its view. requestSaveData copies its two string arguments into a request object and posts it
 * to the target-completion save endpoint. On reply it either passes the returned targets to the
 * view or shows the server's remark. The presenter keeps only the view and context, and the view
 * is bound in the constructor.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.AddCompleteValueRequest;
import com.dormevik.happyselling.bussiness.response.AddCompleteValueResponse;
import com.dormevik.happyselling.contract.SaveAddCompleteValueContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

/**
 * 添加和修改目标量
 */
public class AddCompleteValuePresenter implements SaveAddCompleteValueContract.Presenter {

    private SaveAddCompleteValueContract.View saveAddCompleteValueContractView;
    private Context context;

    public AddCompleteValuePresenter(Context context, SaveAddCompleteValueContract.View saveAddCompleteValueContractView) {
        this.saveAddCompleteValueContractView = saveAddCompleteValueContractView;
        this.context = context;
        // Registering here lets the view call requestSaveData as soon as the presenter exists.
        saveAddCompleteValueContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestSaveData(String TargetsetOid, String CompleteNum) {
        // Both values are sent as strings exactly as given; no parsing or range check happens
        // here, so the server alone judges a malformed number.
        AddCompleteValueRequest addCompleteValueRequest = new AddCompleteValueRequest();
        addCompleteValueRequest.setTargetsetOid(TargetsetOid);
        addCompleteValueRequest.setCompleteNum(CompleteNum);

        OkHttpUtils
                .postString()
                .nameSpace("/target/targetcompletesave")
                .content(addCompleteValueRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only defers to the base callback, so network failures are handled there
                        // and the view receives no error call from this presenter.
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        AddCompleteValueResponse addCompleteValueResponse = new Gson().fromJson(response, AddCompleteValueResponse.class);
                        // The raw reply is logged after parsing but before the code is checked, so
                        // failed saves are logged too.
                        LogUtil.e("addCompleteValueResponse保存返回数据:" + response);
                        if (addCompleteValueResponse.getScode() == 200) {
                            saveAddCompleteValueContractView.requestSaveSuccess(addCompleteValueResponse.getTargets());
                        }else {
                            saveAddCompleteValueContractView.requestSaveError(addCompleteValueResponse.getRemark());
                        }
                    }
                });
    }
}
