/*
 * Loads approval lists from the server for a view and reports the result back to it. The Style
 * argument picks both the endpoint and the view callbacks: "1" targets the pending list and "2"
 * the completed list. Each request sends ShowCount and LastOid in the request body and parses the
 * reply into ApplyResponse. On Scode 200 it passes the parsed list to the view, otherwise the
 * Remark text. The two request methods differ only in their dialog flag and logging, and only
 * requestApproval1 keeps state across calls, through isShowDialog.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ApprovalListRequest;
import com.dormevik.happyselling.bussiness.response.ApplyResponse;
import com.dormevik.happyselling.contract.ApprovalContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class ApprovalListPresenter implements ApprovalContract.Presenter {

    private ApprovalContract.View mApprovalContractView;
    private Context context;
    /**
     * False until requestApproval1 issues its first request, then true for the life of this
     * presenter, so only that first call passes true to CustomStringCallBack.
     */
    private boolean isShowDialog = false;

    /**
     * Registers itself with the view during construction, so the view holds its presenter as soon
     * as this returns.
     */
    public ApprovalListPresenter(Context context, ApprovalContract.View mApprovalContractView){
        this.mApprovalContractView = mApprovalContractView;
        this.context = context;
        mApprovalContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestApproval(String ShowCount, String LastOid, final String Style) {
        ApprovalListRequest approvalListRequest = new ApprovalListRequest();
        approvalListRequest.setLastOid(LastOid);
        approvalListRequest.setShowCount(ShowCount);
        // Any Style other than "1" or "2" leaves the namespace empty, and the reply then matches
        // neither branch in onResponse, so the view gets no callback.
        String url = "";
        if("1".equals(Style)){
            url = "/application/loaddsp";
        }else if("2".equals(Style)){
            url = "/application/loadswc";
        }
        OkHttpUtils.postString()
                .nameSpace(url)
                .content(approvalListRequest)
                .build()
                .execute(new CustomStringCallBack(context,false) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The superclass handler runs before the reply is parsed.
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        ApplyResponse myApplyResponse = gson.fromJson(response,ApplyResponse.class);
                        // These are two separate ifs, but Style holds a single value, so at most
                        // one branch runs.
                        if("1".equals(Style)){
                            if(myApplyResponse.getScode() == 200){
                                mApprovalContractView.ApprovalWaitSuccess(myApplyResponse.getShenqing());
                            }else{
                                mApprovalContractView.ApprovalWaitError(myApplyResponse.getRemark());
                            }
                        }
                        if("2".equals(Style)){
                            if(myApplyResponse.getScode() == 200) {
                                mApprovalContractView.ApprovalCompleteSuccess(myApplyResponse.getShenqing());
                            }else{
                                mApprovalContractView.ApprovalCompleteError(myApplyResponse.getRemark());
                            }
                        }
                    }
                });

    }

    @Override
    public void requestApproval1(String ShowCount, String LastOid, final String Style) {
        ApprovalListRequest approvalListRequest = new ApprovalListRequest();
        approvalListRequest.setLastOid(LastOid);
        approvalListRequest.setShowCount(ShowCount);
        String url = "";
        if("1".equals(Style)){
            url = "/application/loaddsp";
        }else if("2".equals(Style)){
            url = "/application/loadswc";
        }
        OkHttpUtils.postString()
                .nameSpace(url)
                .content(approvalListRequest)
                .build()
                .execute(new CustomStringCallBack(context,!isShowDialog) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        ApplyResponse myApplyResponse = gson.fromJson(response,ApplyResponse.class);
                        if("1".equals(Style)){
                            LogUtil.e("待审批数据1:" + response);
                            LogUtil.e("待审批数据2:" + myApplyResponse.getShenqing());
                            if(myApplyResponse.getScode() == 200){
                                mApprovalContractView.ApprovalWaitSuccess(myApplyResponse.getShenqing());
                            }else{
                                mApprovalContractView.ApprovalWaitError(myApplyResponse.getRemark());
                            }
                        }else if("2".equals(Style)){
                            LogUtil.e("已审批数据1:" + response);
                            LogUtil.e("已审批数据2:" + myApplyResponse.getShenqing());
                            if(myApplyResponse.getScode() == 200){
                                mApprovalContractView.ApprovalCompleteSuccess(myApplyResponse.getShenqing());
                            }else{
                                mApprovalContractView.ApprovalCompleteError(myApplyResponse.getRemark());
                            }
                        }
                    }
                });
        // Set right after execute is called rather than in the callback, so a second call made
        // before the first reply arrives already passes false.
        isShowDialog = true;

    }
}
