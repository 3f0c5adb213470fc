/*
 * Submits a report about a dynamic entry (id, mobile, content and images) and tells a
 * ReportContract.View the result. reportDynamic fills a ReportRequest through chained setters and
 * posts it with true as CustomStringCallBack's second argument. It parses the reply into
 * DynamicInfoResponse with Gson. The server's remark goes to success when scode is 200 and to
 * error otherwise.
 */
package com.dormevik.happyselling.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.Img;
import com.dormevik.happyselling.bussiness.request.ReportRequest;
import com.dormevik.happyselling.bussiness.response.DynamicInfoResponse;
import com.dormevik.happyselling.contract.ReportContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.List;

import okhttp3.Call;

public class ReportPresenter implements ReportContract.Presenter {
    private Activity context;
    private ReportContract.View mView;

    public ReportPresenter(Activity context, ReportContract.View v) {
        this.context=context;
        mView=v;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void reportDynamic(String Oid, String Mobile, String Content, List<Img> Images) {
        ReportRequest request = new ReportRequest();
        // Each setter returns the request, so all four fields are set in one chain before posting.
        request.setOid(Oid)
                .setMobile(Mobile)
                .setContent(Content)
                .setImages(Images);
        OkHttpUtils.postString().nameSpace("dynamic/Report")
        .content(request).build().execute(new CustomStringCallBack(context,true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String s, int id) {
                super.onResponse(s, id);
                DynamicInfoResponse result = new Gson().fromJson(s, DynamicInfoResponse.class);
                // The remark is passed on in both branches, so the view's message comes from the
                // server on success as well as failure.
                if(result.getScode() == 200){
                    mView.success(result.getRemark());
                }else {
                    mView.error(result.getRemark());
                }
            }
        });
    }
}
