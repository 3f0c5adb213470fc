/*
 * Loads the industry list for a selection view: requestDate posts an empty Request to the industry
 * list endpoint, parses the reply as IndustryBean, and passes the list to onSuccess when scode is
 * 200, or the remark to onError otherwise.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.IndustryBean;
import com.dormevik.happyselling.contract.SelectIndustryContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class SelectIndustryPresenter implements SelectIndustryContract.Presenter {
    private Context context;
    private SelectIndustryContract.View view;
    public SelectIndustryPresenter(Context context, SelectIndustryContract.View view) {
        this.context=context;
        this.view=view;
        // Registers with the view while constructing, so the view can call requestDate once it
        // holds this presenter.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestDate() {
        OkHttpUtils.postString().nameSpace("qianzhan/industrylist").content(new Request()).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                IndustryBean res=new Gson().fromJson(response,IndustryBean.class);
                if(res.getScode()==200){
                    view.onSuccess(res.getList());
                }else{
                    view.onError(res.getRemark());
                }
            }
        });
    }
}
