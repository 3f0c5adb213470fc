/*
 * Fetches the progress record of one application, read through getShenqing, for its view.
 * requestApplyProgress sends types and the oid in an ApplyProgressRequest through OkHttpUtils and
 * parses the reply into ApplyProgressResponse. When scode is 200 it passes getShenqing to
 * ApplyProgressSuccess; otherwise it passes the remark to ApplyProgressError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.bussiness.request.ApplyProgressRequest;
import com.dormevik.happyselling.bussiness.response.ApplyProgressResponse;
import com.dormevik.happyselling.contract.ApplyProgressContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class ApplyProgressPresenter implements ApplyProgressContract.Presenter {
    private ApplyProgressContract.View mApplyProgressContractView;
    private Context context;

    public ApplyProgressPresenter(Context context, ApplyProgressContract.View applyProgressContractView) {
        mApplyProgressContractView = applyProgressContractView;
        this.context = context;
        mApplyProgressContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * types and Oid are placed in the request as given, with no check for null or empty values.
     */
    @Override
    public void requestApplyProgress(String types, String Oid) {
        ApplyProgressRequest mApplyProgressRequest = new ApplyProgressRequest();
        mApplyProgressRequest.setTypes(types);
        mApplyProgressRequest.setOid(Oid);
        OkHttpUtils
                .postString()
                .nameSpace("/application/loadsplc")
                .content(mApplyProgressRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    // onError adds nothing to the base behaviour, so the view hears nothing from
                    // this class when the request itself fails.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ApplyProgressResponse mApplyProgressResponse = new com.google.gson.Gson().fromJson(response, ApplyProgressResponse.class);
                        // The raw reply and the parsed payload are logged before scode is checked,
                        // so failing replies are logged too.
                        LogUtil.e("申请进度:"+response);
                        LogUtil.e("申请进度2:"+mApplyProgressResponse.getShenqing());
                        if (mApplyProgressResponse.getScode() == 200) {
                            // The payload goes to the view exactly as Gson parsed it; if the reply
                            // lacks it, the view receives null.
                            mApplyProgressContractView.ApplyProgressSuccess(mApplyProgressResponse.getShenqing());
                        } else {
                            mApplyProgressContractView.ApplyProgressError(mApplyProgressResponse.getRemark());
                        }
                    }
                });
    }


}
