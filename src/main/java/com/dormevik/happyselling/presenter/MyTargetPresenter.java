/*
 * Loads and edits the user's targets for the view: a paged list filtered by type and status,
 * header item counts, and deletion of one target by id. Every method posts a request object
 * through OkHttpUtils to a target path and parses the JSON reply with Gson. It then calls the
 * view's success method on status 200, or its error method with the server's remark otherwise. The
 * header-count call shares one flag across calls, so only its first call passes true to the
 * callback. The delete call reuses the list response type but reads only its status and remark.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.DeleteTargetRequest;
import com.dormevik.happyselling.bussiness.request.GetTitleRequest;
import com.dormevik.happyselling.bussiness.request.MyTargetRequest;
import com.dormevik.happyselling.bussiness.response.MyTargetTitleResponse;
import com.dormevik.happyselling.bussiness.response.MyTargetsListResponse;
import com.dormevik.happyselling.contract.MyTargetContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class MyTargetPresenter implements MyTargetContract.Presenter {
    private MyTargetContract.View myTargetContractView;
    private Context context;

    public MyTargetPresenter(Context context, MyTargetContract.View myTargetContractView) {
        this.myTargetContractView = myTargetContractView;
        this.context = context;
        myTargetContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * False until requestTitleCountData has dispatched once, and the callback gets its negation,
     * so the first header load passes true and every later one passes false. It is set right after
     * execute returns, before any reply arrives, and the other two methods never read it.
     */
    private boolean isShowDialog = false;//设置是否展示过网络请求框

    @Override
    public void requestMyTargetListData(String LastOid, String ShowCount, String Type, String Status) {
        // All four arguments are copied into the request unchanged; this list pages with LastOid
        // and ShowCount rather than the Page field used by the meeting requests.
        MyTargetRequest myTargetRequest = new MyTargetRequest();
        myTargetRequest.setLastOid(LastOid);
        myTargetRequest.setShowCount(ShowCount);
        myTargetRequest.setType(Type);
        myTargetRequest.setStatus(Status);
        // The callback gets false on every list load, so repeated paging calls do not depend on
        // the shared flag.
        OkHttpUtils.postString()
                .nameSpace("target/index")
                .content(myTargetRequest)
                .build()
                .execute(new CustomStringCallBack(context,false) {
                    // Only delegates to the base callback; no view error method is called when the
                    // request itself fails.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // On status 200 the view receives the list that Gson built for this reply,
                        // and no copy is kept in the presenter, so each page is handed straight
                        // through.
                        MyTargetsListResponse myTargetsListResponse = new Gson().fromJson(response, MyTargetsListResponse.class);
                        LogUtil.e("我的目标返回数据1:" + response);
                        LogUtil.e("我的目标返回数据2:" + myTargetsListResponse.getTargets());
                        if (myTargetsListResponse.getScode() == 200) {
                            myTargetContractView.requestMyTargetListSuccess(myTargetsListResponse.getTargets());
                        } else {
                            myTargetContractView.requestMyTargetListError(myTargetsListResponse.getRemark());
                        }
                    }
                });

    }

    @Override
    public void requestTitleCountData() {
        // No fields are set on this request, so the body carries whatever GetTitleRequest holds by
        // default.
        GetTitleRequest getTitleRequest = new GetTitleRequest();
        OkHttpUtils.postString()
                .nameSpace("/target/getitemcount")
                .content(getTitleRequest)
                .build()
                .execute(new CustomStringCallBack(context,!isShowDialog) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The header counts arrive as a single item object from getItem, which
                        // goes to the view on 200; otherwise the remark goes to
                        // requestTitleCountError.
                        MyTargetTitleResponse myTargetTitleResponse = new Gson().fromJson(response, MyTargetTitleResponse.class);
                        LogUtil.e("我的头部返回数据1:" + response);
                        LogUtil.e("我的头部返回数据2:" + myTargetTitleResponse.getItem());
                        if (myTargetTitleResponse.getScode() == 200) {
                            myTargetContractView.requestTitleCountSuccess(myTargetTitleResponse.getItem());
                        } else {
                            myTargetContractView.requestTitleCountError(myTargetTitleResponse.getRemark());
                        }
                    }
                });
        isShowDialog = true;
    }

    @Override
    public void requestDeleteTargetData(String Oid) {
        DeleteTargetRequest deleteTargetRequest = new DeleteTargetRequest();
        deleteTargetRequest.setOid(Oid);
        // Deleting always passes true to the callback, whatever the shared flag holds.
        OkHttpUtils.postString()
                .nameSpace("/target/targetsetdel")
                .content(deleteTargetRequest)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Deletion reuses MyTargetsListResponse, but only the status code and
                        // remark matter. The remark goes to the view on success as well as on
                        // failure, so the view shows server text either way. The getTargets log
                        // line only records whatever list the reply happened to carry.
                        MyTargetsListResponse myTargetsListResponse = new Gson().fromJson(response, MyTargetsListResponse.class);
                        LogUtil.e("删除目标回数据1:" + response);
                        LogUtil.e("删除目标回数据2:" + myTargetsListResponse.getTargets());
                        if (myTargetsListResponse.getScode() == 200) {
                            myTargetContractView.requestDeleteTargetSuccess(myTargetsListResponse.getRemark());
                        } else {
                            myTargetContractView.requestDeleteTargetError(myTargetsListResponse.getRemark());
                        }
                    }
                });
    }
}
