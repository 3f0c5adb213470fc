/*
 * Loads two paged lists of applications and cancels an application, passing each server reply to
 * the ApplyContract view. Every request builds a request object, posts it through OkHttpUtils to a
 * server path and parses the JSON reply into ApplyResponse with Gson. An scode of 200 calls the
 * view's success method, and any other code calls its error method with the remark. requestApply
 * picks one of the two list paths from a style flag, while requestApplyed and requestApplying each
 * target one path directly. Two flags, kept across calls on the same instance, decide whether the
 * callback is built with true or false as its second argument.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ApplyCancelRequest;
import com.dormevik.happyselling.bussiness.request.ApplyRequest;
import com.dormevik.happyselling.bussiness.response.ApplyResponse;
import com.dormevik.happyselling.contract.ApplyContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class TravelApplyPresenter implements ApplyContract.Presenter {

    /**
     * Receives every success and error callback; it is set once in the constructor, which also
     * gives this presenter to the view through setPresenter.
     */
    private ApplyContract.View mApplyContractView;
    private Context context;
    // The loading dialog is only shown on the first request of each kind
    private boolean isShowedDialog = false;
    /**
     * Follows the same first-call rule as isShowedDialog but is tracked separately for
     * requestCancel, so an earlier list load does not change what the first cancel passes.
     */
    private boolean isShowedDialog1 = false;



    public TravelApplyPresenter(Context context, ApplyContract.View mApplyContractView) {
        this.mApplyContractView = mApplyContractView;
        this.context = context;
        mApplyContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Always passes false to the callback, so it never depends on the dialog flags; LastOid and
     * ShowCount go into the request as given, with no check for null or empty values.
     */
    @Override
    public void requestApplyed(String ShowCount, String LastOid) {
        ApplyRequest myApplyRequest = new ApplyRequest();
        myApplyRequest.setLastOid(LastOid);
        myApplyRequest.setShowCount(ShowCount);
        OkHttpUtils.postString().nameSpace("/application/loadywc").content(myApplyRequest).build().execute(
                new CustomStringCallBack(context, false) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Parsing runs after super.onResponse, so the base callback handles the
                        // raw reply first; a non-200 scode sends only the remark to the view,
                        // never the list.
                        ApplyResponse myApplyResponse = new Gson().fromJson(response, ApplyResponse.class);
                        LogUtil.e("TravelApplyPresenter", "申请列表--===========");
                        LogUtil.e("申请已完成数据1:" + response);
                        LogUtil.e("申请已完成数据2:" + myApplyResponse.getShenqing());
                        if (myApplyResponse.getScode() == 200) {
                            mApplyContractView.requestApplyedSuccess(myApplyResponse.getShenqing());
                        } else {
                            mApplyContractView.requestApplyedError(myApplyResponse.getRemark());
                        }
                    }
                }
        );
    }

    /**
     * Follows the same flow as requestApplyed, but uses the loadsqz path and the view's Applying
     * callbacks.
     */
    @Override
    public void requestApplying(String ShowCount, String LastOid) {
        ApplyRequest myApplyRequest = new ApplyRequest();
        myApplyRequest.setLastOid(LastOid);
        myApplyRequest.setShowCount(ShowCount);
        OkHttpUtils.postString().nameSpace("/application/loadsqz").content(myApplyRequest).build().execute(
                new CustomStringCallBack(context, false) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ApplyResponse myApplyResponse = new Gson().fromJson(response, ApplyResponse.class);
                        LogUtil.e("申请中数据1:" + response);
                        LogUtil.e("申请中数据2:" + myApplyResponse.getShenqing());
                        if (myApplyResponse.getScode() == 200) {
                            mApplyContractView.requestApplyingSuccess(myApplyResponse.getShenqing());
                        } else {
                            mApplyContractView.requestApplyingError(myApplyResponse.getRemark());
                        }
                    }
                }
        );
    }

    /**
     * Only the exact string "1" selects loadsqz; any other value, including null, selects loadywc,
     * because equals is called on the literal. For example, Style "1" loads the same list as
     * requestApplying and Style "2" the same list as requestApplyed, but results go to the
     * requestApply callbacks.
     */
    @Override
    public void requestApply(String ShowCount, String LastOid, String Style) {
        LogUtil.e("Style" + Style);
        ApplyRequest myApplyRequest = new ApplyRequest();
        myApplyRequest.setLastOid(LastOid);
        myApplyRequest.setShowCount(ShowCount);
        String url;
        if ("1".equals(Style)) {
            url="/application/loadsqz";
        }else{
            url="/application/loadywc";
        }

        // The flag is read when the callback is built: the first call on this presenter passes
        // true and every later call passes false.
        OkHttpUtils.postString().nameSpace(url).content(myApplyRequest).build().execute(
                new CustomStringCallBack(context, !isShowedDialog) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ApplyResponse myApplyResponse = new Gson().fromJson(response, ApplyResponse.class);
                        LogUtil.e("申请数据1:" + response);
                        LogUtil.e("申请数据2:" + myApplyResponse.getShenqing());
                        if (myApplyResponse.getScode() == 200) {
                            mApplyContractView.requestApplySuccess(myApplyResponse.getShenqing());
                        } else {
                            mApplyContractView.requestApplyError(myApplyResponse.getRemark());
                        }
                    }
                }
        );
        // Set as soon as execute returns rather than inside onResponse or onError, so the flag
        // flips whether the first request succeeds or fails.
        isShowedDialog = true;
    }

    /**
     * The caller supplies the full server path in url, unlike the list methods; the reply's remark
     * is what reaches the view on both success and failure.
     */
    @Override
    public void requestCancel(String oid, String spContent, String url) {
        ApplyCancelRequest mApplyCancelRequest = new ApplyCancelRequest();
        mApplyCancelRequest.setOid(oid);
        mApplyCancelRequest.setSpContent(spContent);
        OkHttpUtils.postString().nameSpace(url).content(mApplyCancelRequest).build().execute(
                new CustomStringCallBack(context, !isShowedDialog1) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ApplyResponse myApplyResponse = new Gson().fromJson(response, ApplyResponse.class);
                        LogUtil.e("取消申请1:" + response);
                        LogUtil.e("取消申请2:" + myApplyResponse.getRemark());
                        if (myApplyResponse.getScode() == 200) {
                            mApplyContractView.requestCancelSuccess(myApplyResponse.getRemark());
                        } else {
                            mApplyContractView.requestCancelError(myApplyResponse.getRemark());
                        }
                    }
                }
        );
        // Flipped after the call is issued, like isShowedDialog, so only the first cancel made
        // through this presenter passes true.
        isShowedDialog1 = true;

    }
}
