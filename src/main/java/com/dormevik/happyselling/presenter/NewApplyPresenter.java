/*
 * Builds and posts the four kinds of application (travel, cost, cooperation and leave) and two
 * lookups that fill the application form, then reports each server reply to the view. Each request
 * method copies its string arguments into a request object and posts it with OkHttpUtils to a
 * fixed path. The JSON reply is parsed with Gson, and the method branches on Scode. The four
 * submissions share one pair of view callbacks, NewApplySuccess and NewApplyError, so the view
 * sees only the server remark and not which kind finished. The constructor hands this presenter to
 * the view, and the view and context are the only shared state.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.NewCoordinateRequest;
import com.dormevik.happyselling.bussiness.request.NewCostRequest;
import com.dormevik.happyselling.bussiness.request.NewLeaveRequest;
import com.dormevik.happyselling.bussiness.request.NewTravelRequest;
import com.dormevik.happyselling.bussiness.request.SelectApproveRequest;
import com.dormevik.happyselling.bussiness.response.CostApplyStyleResponse;
import com.dormevik.happyselling.bussiness.response.SelectApproveResponse;
import com.dormevik.happyselling.contract.NewApplyContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

/**
 * 创建申请
 */
public class NewApplyPresenter implements NewApplyContract.Presenter {
    /**
     * Receives every result; it is set once in the constructor and never replaced, so every
     * callback reaches the same view.
     */
    private NewApplyContract.View mNewApplyContractView;
    /**
     * Handed to every CustomStringCallBack this presenter creates.
     */
    private Context context;

    /**
     * Calls setPresenter last, so the view is wired to this presenter as soon as construction
     * returns; a null view makes that call throw.
     */
    public NewApplyPresenter(Context context, NewApplyContract.View newApplyContractView) {
        mNewApplyContractView = newApplyContractView;
        this.context = context;
        mNewApplyContractView.setPresenter(this);
    }

    /**
     * Empty, so nothing loads on start; the cost types and the person list are fetched only when
     * the view calls for them.
     */
    @Override
    public void start() {

    }

    /**
     * Posts a travel application to /evectionapplication/add. The eight arguments go unchanged
     * into NewTravelRequest, dates and day count included, so any format check happens before this
     * call or on the server. csAccountOids and csAccountNames are single strings holding whatever
     * list form the caller built.
     */
    @Override
    public void requestNewTravel(String cAddress, String beginDate, String endDate, String cDays, String cEvent, String csAccountOids, String csAccountNames, String spAccountOid) {
        NewTravelRequest mNewTravelRequest = new NewTravelRequest();
        mNewTravelRequest.setcAddress(cAddress);
        mNewTravelRequest.setBeginDate(beginDate);
        mNewTravelRequest.setEndDate(endDate);
        mNewTravelRequest.setcDays(cDays);
        mNewTravelRequest.setcEvent(cEvent);
        mNewTravelRequest.setCsAccountOids(csAccountOids);
        mNewTravelRequest.setCsAccountNames(csAccountNames);
        mNewTravelRequest.setSpAccountOid(spAccountOid);

        // The post is asynchronous: this method returns before any reply, and results reach the
        // view only through this callback. The true flag matches the other submissions and differs
        // from the false passed by the two lookups.
        OkHttpUtils.postString().nameSpace("/evectionapplication/add").content(mNewTravelRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the base class handles a failed call, so the view gets neither
                // NewApplySuccess nor NewApplyError then.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The generic Response is enough here because only Scode and Remark are read from
                // it.
                Response mResponse = new Gson().fromJson(response, Response.class);
                LogUtil.e("出差申请成功:" + response);
                // Only Scode 200 counts as success; any other code, for example 500, sends the
                // server's Remark to NewApplyError.
                if (mResponse.getScode() == 200) {
                    mNewApplyContractView.NewApplySuccess(mResponse.getRemark());
                } else {
                    mNewApplyContractView.NewApplyError(mResponse.getRemark());
                }
            }
        });
    }

    /**
     * Posts a cost application to /costapplication/add. sqAmount stays text and is never parsed
     * here, so a value such as "12.50" reaches the server exactly as typed. EndDate is the only
     * field beyond the travel-style approver and copy fields.
     */
    @Override
    public void requestNewCost(String typeOid, String sqEvent, String sqAmount, String syDate, String descr, String csAccountOids, String csAccountNames, String spAccountOid,String EndDate) {
        NewCostRequest mNewCostRequest = new NewCostRequest();
        mNewCostRequest.setTypeOid(typeOid);
        mNewCostRequest.setSqEvent(sqEvent);
        mNewCostRequest.setSqAmount(sqAmount);
        mNewCostRequest.setSyDate(syDate);
        mNewCostRequest.setDescr(descr);
        mNewCostRequest.setCsAccountOids(csAccountOids);
        mNewCostRequest.setCsAccountNames(csAccountNames);
        mNewCostRequest.setSpAccountOid(spAccountOid);
        mNewCostRequest.setEndDate(EndDate);
        OkHttpUtils.postString().nameSpace("/costapplication/add").content(mNewCostRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response mResponse = new Gson().fromJson(response, Response.class);
                LogUtil.e("费用申请成功:" + response);
                if (mResponse.getScode() == 200) {
                    mNewApplyContractView.NewApplySuccess(mResponse.getRemark());
                } else {
                    mNewApplyContractView.NewApplyError(mResponse.getRemark());
                }
            }
        });
    }

    /**
     * Posts a cooperation request to /cooperateapplication/add with eleven string fields.
     * pAccountOids and pAccountNames are a second id and name pair, separate from the csAccount
     * pair, and both pairs are sent as given.
     */
    @Override
    public void requestNewCoordinate(String pReason, String pTarget, String pAccountOids, String pAccountNames, String pEvent, String wcDate, String descr, String csAccountOids, String csAccountNames, String spAccountOid,String KSDate) {
        NewCoordinateRequest mNewCoordinateRequest = new NewCoordinateRequest();
        mNewCoordinateRequest.setpReason(pReason);
        mNewCoordinateRequest.setpTarget(pTarget);
        mNewCoordinateRequest.setpAccountOids(pAccountOids);
        mNewCoordinateRequest.setpAccountNames(pAccountNames);
        mNewCoordinateRequest.setpEvent(pEvent);
        mNewCoordinateRequest.setWcDate(wcDate);
        mNewCoordinateRequest.setDescr(descr);
        mNewCoordinateRequest.setCsAccountOids(csAccountOids);
        mNewCoordinateRequest.setCsAccountNames(csAccountNames);
        mNewCoordinateRequest.setSpAccountOid(spAccountOid);
        mNewCoordinateRequest.setKSDate(KSDate);

        OkHttpUtils.postString().nameSpace("/cooperateapplication/add").content(mNewCoordinateRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response mResponse = new Gson().fromJson(response, Response.class);
                // The log label differs per kind, so log lines can be told apart, but the view
                // callbacks below are the same as for travel and cost.
                LogUtil.e("配合申请成功:" + response);
                if (mResponse.getScode() == 200) {
                    mNewApplyContractView.NewApplySuccess(mResponse.getRemark());
                } else {
                    mNewApplyContractView.NewApplyError(mResponse.getRemark());
                }
            }
        });
    }

    /**
     * Posts a leave application to /leaveapplication/add. It mirrors requestNewTravel field for
     * field, with qType and qReason in place of the address and event, and qDays kept as a string.
     */
    @Override
    public void requestNewLeave(String qType, String beginDate, String endDate, String qDays, String qReason, String csAccountOids, String csAccountNames, String spAccountOid) {
        NewLeaveRequest mNewLeaveRequest = new NewLeaveRequest();
        mNewLeaveRequest.setqType(qType);
        mNewLeaveRequest.setBeginDate(beginDate);
        mNewLeaveRequest.setEndDate(endDate);
        mNewLeaveRequest.setqDays(qDays);
        mNewLeaveRequest.setqReason(qReason);
        mNewLeaveRequest.setCsAccountOids(csAccountOids);
        mNewLeaveRequest.setCsAccountNames(csAccountNames);
        mNewLeaveRequest.setSpAccountOid(spAccountOid);
        OkHttpUtils.postString().nameSpace("/leaveapplication/add").content(mNewLeaveRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response mResponse = new Gson().fromJson(response, Response.class);
                LogUtil.e("请假申请申请成功:" + response);
                if (mResponse.getScode() == 200) {
                    mNewApplyContractView.NewApplySuccess(mResponse.getRemark());
                } else {
                    mNewApplyContractView.NewApplyError(mResponse.getRemark());
                }
            }
        });
    }

    /**
     * Loads the cost types for the cost form from /costapplication/costtype. The body is a bare
     * Request with nothing set here, so whatever it carries comes from Request itself.
     */
    @Override
    public void requestCostApplyStyle() {
        Request Request = new Request();
        // Passes false to the callback, unlike the four submissions, which pass true.
        OkHttpUtils.postString().nameSpace("/costapplication/costtype").content(Request).build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CostApplyStyleResponse mCostApplyStyleResponse = new Gson().fromJson(response, CostApplyStyleResponse.class);
                LogUtil.e("出差费用申请类型:" + response);
                if (mCostApplyStyleResponse.getScode() == 200) {
                    // On 200 the view gets the getFeiyonglx list itself rather than a message;
                    // otherwise it gets only the remark.
                    mNewApplyContractView.CostApplyStyleSuccess(mCostApplyStyleResponse.getFeiyonglx());
                } else {
                    mNewApplyContractView.CostApplyStyleError(mCostApplyStyleResponse.getRemark());
                }
            }
        });
    }

    /**
     * Asks /persons for people to choose from. The request object is posted without any field set
     * here, so the server alone decides whom to return.
     */
    @Override
    public void requestCoodinate() {
        SelectApproveRequest selectApproveRequest = new SelectApproveRequest();
        /**
         * 查询自己的能审批的人
         */
        OkHttpUtils.postString().nameSpace("/persons").content(selectApproveRequest).build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                SelectApproveResponse selectApproveResponse = new Gson().fromJson(response, SelectApproveResponse.class);
                LogUtil.e("配合申请数据1:" + response);
                // Logging the parsed list as well as the raw body shows whether Gson mapped the
                // persons field, not just whether a reply arrived.
                LogUtil.e("配合申请数据2:" + selectApproveResponse.getPersons());

                if (selectApproveResponse.getScode() == 200) {
                    // On success the persons list goes to CoodinateSuccess; a non-200 code sends
                    // only the remark.
                    mNewApplyContractView.CoodinateSuccess(selectApproveResponse.getPersons());
                } else {
                    mNewApplyContractView.CoodinateError(selectApproveResponse.getRemark());
                }
            }
        });
    }
}
