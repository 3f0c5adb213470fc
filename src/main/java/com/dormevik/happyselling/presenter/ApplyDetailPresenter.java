/*
 * Loads the detail of one application for a detail screen, with one method for each of four kinds,
 * each posting to its own view path. Every method builds the same ApplyDetailRequest holding only
 * the oid, posts it through OkHttpUtils, and parses the reply into a response class for that kind.
 * When scode is 200, the view gets that kind's payload through its own success method; otherwise
 * the matching error method gets the server remark. The methods share no state beyond the view and
 * context, so a screen calls only the one that fits the record it shows.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.bussiness.request.ApplyDetailRequest;
import com.dormevik.happyselling.bussiness.response.ApplyDetailResponse;
import com.dormevik.happyselling.bussiness.response.CoordApplyDetailResponse;
import com.dormevik.happyselling.bussiness.response.CostApplyDetailResponse;
import com.dormevik.happyselling.bussiness.response.LeaveApplyDetailResponse;
import com.dormevik.happyselling.contract.ApplyDetailContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class ApplyDetailPresenter implements ApplyDetailContract.Presenter {
    /**
     * One view serves all four kinds. Each kind has its own success and error pair on it, so a
     * result is routed by which method was called, not by inspecting the reply.
     */
    private ApplyDetailContract.View mApplyDetailContractView;
    private Context context;

    public ApplyDetailPresenter(Context context, ApplyDetailContract.View applyDetailContractView) {
        mApplyDetailContractView = applyDetailContractView;
        this.context = context;
        mApplyDetailContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Posts to the evection application view path and passes getChuchaisq to ApplyDetailSuccess.
     * It is the only method here that does not log the reply.
     */
    @Override
    public void requestApplyDetail(String oid) {
        // A new request object is built on each call, so calls for different oids share no request
        // state.
        ApplyDetailRequest mApplyDetailRequest = new ApplyDetailRequest();
        mApplyDetailRequest.setOid(oid);
        OkHttpUtils
                .postString()
                .nameSpace("/evectionapplication/view")
                .content(mApplyDetailRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    // In all four methods onError only delegates to the base callback, so the view
                    // receives no error method call from this class when the request itself fails.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ApplyDetailResponse mApplyDetailResponse = new com.google.gson.Gson().fromJson(response, ApplyDetailResponse.class);

                        if (mApplyDetailResponse.getScode() == 200) {
                            mApplyDetailContractView.ApplyDetailSuccess(mApplyDetailResponse.getChuchaisq());
                        } else {
                            mApplyDetailContractView.ApplyDetailError(mApplyDetailResponse.getRemark());
                        }
                    }
                });
    }

    /**
     * Same flow as requestApplyDetail, but it posts to the cost application path, parses
     * CostApplyDetailResponse and passes getFeiyongsq to CostApplySuccess.
     */
    @Override
    public void requestCostApplyDetail(String oid) {
        ApplyDetailRequest mApplyDetailRequest = new ApplyDetailRequest();
        mApplyDetailRequest.setOid(oid);
        OkHttpUtils
                .postString()
                .nameSpace("/costapplication/view")
                .content(mApplyDetailRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        CostApplyDetailResponse mCostApplyDetailResponse = new com.google.gson.Gson().fromJson(response, CostApplyDetailResponse.class);
                        // Both the raw reply and the parsed payload are logged before the scode
                        // check, so they appear in the log whether or not the request succeeded.
                        LogUtil.e("费用申请详情1:"+response);
                        LogUtil.e("费用申请详情2:"+mCostApplyDetailResponse.getFeiyongsq());
                        if (mCostApplyDetailResponse.getScode() == 200) {
                            mApplyDetailContractView.CostApplySuccess(mCostApplyDetailResponse.getFeiyongsq());
                        } else {
                            mApplyDetailContractView.CostApplyError(mCostApplyDetailResponse.getRemark());
                        }
                    }
                });

    }

    /**
     * Cooperation variant: it posts to the cooperate application path, parses
     * CoordApplyDetailResponse and passes getPeihesq to CoordinteApplySuccess.
     */
    @Override
    public void requestCoordinteApplyDetail(String oid) {
        ApplyDetailRequest mApplyDetailRequest = new ApplyDetailRequest();
        mApplyDetailRequest.setOid(oid);
        OkHttpUtils
                .postString()
                .nameSpace("/cooperateapplication/view")
                .content(mApplyDetailRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        CoordApplyDetailResponse mCoordApplyDetailResponse = new com.google.gson.Gson().fromJson(response, CoordApplyDetailResponse.class);
                        LogUtil.e("配合申请详情1:"+response);
                        LogUtil.e("配合申请详情2:"+mCoordApplyDetailResponse.getPeihesq());
                        // For example, scode 200 sends the getPeihesq value to
                        // CoordinteApplySuccess, while scode 404 sends only the remark to
                        // CoordinteApplyError.
                        if (mCoordApplyDetailResponse.getScode() == 200) {
                            mApplyDetailContractView.CoordinteApplySuccess(mCoordApplyDetailResponse.getPeihesq());
                        } else {
                            mApplyDetailContractView.CoordinteApplyError(mCoordApplyDetailResponse.getRemark());
                        }
                    }
                });
    }

    /**
     * Leave variant: it posts to the leave application path, parses LeaveApplyDetailResponse and
     * passes getQingjiasq to LeaveApplySuccess. On any scode other than 200 the remark goes to
     * LeaveApplyError.
     */
    @Override
    public void requestLeaveApplyDetail(String oid) {
        ApplyDetailRequest mApplyDetailRequest = new ApplyDetailRequest();
        mApplyDetailRequest.setOid(oid);
        OkHttpUtils
                .postString()
                .nameSpace("/leaveapplication/view")
                .content(mApplyDetailRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        LeaveApplyDetailResponse mLeaveApplyDetailResponse = new com.google.gson.Gson().fromJson(response, LeaveApplyDetailResponse.class);
                        LogUtil.e("请假申请详情1:"+response);
                        LogUtil.e("请假申请详情2:"+mLeaveApplyDetailResponse.getQingjiasq());
                        if (mLeaveApplyDetailResponse.getScode() == 200) {
                            // If the reply lacks the payload, Gson leaves that field null, and the
                            // null is passed to the view unchanged.
                            mApplyDetailContractView.LeaveApplySuccess(mLeaveApplyDetailResponse.getQingjiasq());
                        } else {
                            mApplyDetailContractView.LeaveApplyError(mLeaveApplyDetailResponse.getRemark());
                        }
                    }
                });

    }


}
