/*
 * Fetches the meeting home-page data and a page of meetings, parses each reply with Gson into a
 * response class, and forwards the result to a MeetingContract.View. The constructor registers the
 * presenter with the view, so the view must exist before the presenter is built. The two requests
 * share only the stored context and view and can be issued independently.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.MeetingListRequest;
import com.dormevik.happyselling.bussiness.response.MeetingIndexResponse;
import com.dormevik.happyselling.bussiness.response.MeetingListResponse;
import com.dormevik.happyselling.contract.MeetingContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

public class MeetingIndexPresenter implements MeetingContract.Presenter{

    private Context context;
    private MeetingContract.View view;

    /**
     * view.setPresenter(this) runs after both fields are assigned, so the view receives a fully
     * set-up presenter; a null view throws here.
     */
    public MeetingIndexPresenter(Context context, MeetingContract.View view){
        this.context=context;
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestMeetingIndex() {
        OkHttpUtils.postString()
                .nameSpace("/meeting/index")
                .content(new Request())
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    // Only onResponse is overridden, so on a transport failure the view gets
                    // neither requestIndexSuccess nor requestIndexError.
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The body is parsed before it is logged, so a body Gson cannot parse
                        // throws before the log line runs and neither view method is called.
                        MeetingIndexResponse Response=new Gson().fromJson(response,MeetingIndexResponse.class);
                        LogUtil.e("会议首页：" +response);
                        // scode is an int on the response class, compared with 200; any other
                        // value sends remark to requestIndexError.
                        if (Response.getScode()==200){
                            view.requestIndexSuccess(Response.getIndex());
                        }else{
                            view.requestIndexError(Response.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestMeetingList(String Page,String ShowCount) {
        // Page and ShowCount are copied into the request unchanged; for example, "1" and "10" are
        // sent as those strings. This callback is built with false where the index request uses
        // true.
        MeetingListRequest request=new MeetingListRequest();
        request.setPage(Page);
        request.setShowCount(ShowCount);
        OkHttpUtils.postString()
                .nameSpace("/meeting/list")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        MeetingListResponse Response=new Gson().fromJson(response,MeetingListResponse.class);
                        LogUtil.e("会议列表：" +response);
                        if (Response.getScode()==200){
                            view.requestListSuccess(Response.getGroupMList());
                        }else{
                            view.requestListError(Response.getRemark());
                        }
                    }
                });
    }
}
