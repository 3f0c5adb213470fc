/*
 * Presenter that submits a schedule entry built by the caller and reports the outcome to its view.
 * Unlike the namespace-based calls elsewhere, addSchedule posts to a full absolute URL, and it
 * parses a reply whose code is a string.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.AddScheduleBean;
import com.dormevik.happyselling.bussiness.request.ScheAddRequest;
import com.dormevik.happyselling.contract.AddScheduleContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

/**
 * 日程提交
 */
public class AddSchedulePresenter implements AddScheduleContract.Presenter {

    private AddScheduleContract.View view;
    private Context context;

    public AddSchedulePresenter(Context context, AddScheduleContract.View views) {
        this.view = views;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void addSchedule(ScheAddRequest request) {
        OkHttpUtils
                .postString()
                .url("https://www.sales.example/v1/schedule/Add")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Defers to the base callback, so transport failures do not reach
                        // addError.
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        AddScheduleBean mResponse = new Gson().fromJson(response, AddScheduleBean.class);
                        // The code is compared as the text "200"; any other value goes to
                        // addError, with a fixed fallback message when the server sends no remark.
                        if (mResponse.getScode().equals("200")) {
                            view.addSuccess(mResponse.getResult());
                        } else {
                            view.addError(mResponse.getRemark() == null ? "提交失败" : mResponse.getRemark());
                        }
                    }
                });
    }
}
