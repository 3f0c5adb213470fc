/*
 * Loads the copy-send application list from /application/loadcs, paged by LastOid and ShowCount.
 * Its one piece of state, isShowDailog, changes the flag given to CustomStringCallBack: the first
 * request of an instance passes true, and every later one passes false. Replies with scode 200
 * deliver the shenqing list to copySendSuccess; other codes send the remark to copySendError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ApprovalListRequest;
import com.dormevik.happyselling.bussiness.response.CopySendResponse;
import com.dormevik.happyselling.contract.CopySendContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class CopySendListPresenter implements CopySendContract.Presenter {
    private CopySendContract.View mCopySendContractView;
    private Context context;
    /**
     * Starts false and is set to true after the first request is sent; it is never reset, so only
     * an instance's first call gets the true flag.
     */
    private boolean isShowDailog = false;

    public CopySendListPresenter(Context context, CopySendContract.View mCopySendContractView) {
        this.mCopySendContractView = mCopySendContractView;
        this.context = context;
        mCopySendContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void requestCopySend(String ShowCount, String LastOid) {
        ApprovalListRequest approvalListRequest = new ApprovalListRequest();
        approvalListRequest.setLastOid(LastOid);
        approvalListRequest.setShowCount(ShowCount);

        // The flag is inverted here, so the field's initial false gives true on the first call.
        OkHttpUtils.postString().nameSpace("/application/loadcs").content(approvalListRequest).build().execute(new CustomStringCallBack(context, !isShowDailog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CopySendResponse mCopySendResponse = new Gson().fromJson(response, CopySendResponse.class);

                LogUtil.e("抄送人1", response);
                LogUtil.e("抄送人2", mCopySendResponse.getShenqing() + "");

                if (mCopySendResponse.getScode() == 200) {
                    mCopySendContractView.copySendSuccess(mCopySendResponse.getShenqing());
                } else {
                    mCopySendContractView.copySendError(mCopySendResponse.getRemark());
                }
            }
        });
        // Set after execute returns, not inside the callback, so a second request made before the
        // first reply already passes false.
        isShowDailog = true;
    }
}
