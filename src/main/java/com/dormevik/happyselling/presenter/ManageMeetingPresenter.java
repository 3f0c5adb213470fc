/*
 * Fetches one page of meeting records for a given date and Oid, and reports the records or an
 * error message to a ManageMeetingContract.View. The constructor registers the presenter with the
 * view. requestMeetingList posts a request with a page size of 10, logs the raw reply, and passes
 * getZLHList to the view when scode is 200. Other scodes send the remark to the view, and a
 * transport failure sends a fixed network-error message.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.LastWeekRequest;
import com.dormevik.happyselling.bussiness.response.LastWeekMeetResponse;
import com.dormevik.happyselling.contract.ManageMeetingContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class ManageMeetingPresenter implements ManageMeetingContract.Presenter{

    private ManageMeetingContract.View view;
    private Context context;

    public ManageMeetingPresenter(Context context,ManageMeetingContract.View view){
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start(){
    }

    @Override
    public void requestMeetingList(int page,String date,String Oid){
        LastWeekRequest lastWeekRequest = new LastWeekRequest();
        // The int page is turned into text by concatenation, so 3 becomes "3".
        lastWeekRequest.setPage(page + "");
        lastWeekRequest.setShowCount("10");
        // date and Oid go to the server unchanged.
        lastWeekRequest.setDate(date);lastWeekRequest.setOid(Oid);
        OkHttpUtils.postString().nameSpace("/manage/zlhlist").content(lastWeekRequest).build()
                .execute(new CustomStringCallBack(context,true){
                    @Override
                    public void onError(Call call, Exception e, int id){
                        super.onError(call, e, id);
                        view.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id){
                        super.onResponse(response, id);
                        LastWeekMeetResponse Response = new Gson().fromJson(response,LastWeekMeetResponse.class);
                        // Logged before the scode check, so failing replies appear in the log too.
                        LogUtil.e("上周例会详情:" + response);
                        if(Response.getScode() == 200){
                            view.onRequestSuccess(Response.getZLHList());
                        }else{
                            view.onError(Response.getRemark());
                        }
                    }

                });
    }

}
