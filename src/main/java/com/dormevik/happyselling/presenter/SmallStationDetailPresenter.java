/*
 * Loads one detail record, chosen by Oid and typewr, from /xkweb/XKWZXiangQing and pushes the
 * result to a contract view. The constructor links the presenter and view both ways. requestData
 * Gson-parses the whole reply into SmallStationDetailResponse. A numeric scode of 200 sends
 * getWeizhan() to requestSuccess, and any other code sends the remark to requestError; start does
 * nothing.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.SmallStaionDetailRequest;
import com.dormevik.happyselling.bussiness.response.SmallStationDetailResponse;
import com.dormevik.happyselling.contract.SmallStationDetailContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class SmallStationDetailPresenter  implements SmallStationDetailContract.Presenter{
    private SmallStationDetailContract.View smallStationDetailContractView;
    private Context context;

    public SmallStationDetailPresenter(Context context, SmallStationDetailContract.View companyStationContractView) {
        this.smallStationDetailContractView = companyStationContractView;
        this.context = context;
        // The view receives this presenter while it is still being constructed, so the view must
        // not call back into it from setPresenter.
        companyStationContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestData(String Oid,String typewr) {
        SmallStaionDetailRequest smallStaionDetailRequest = new SmallStaionDetailRequest();
        smallStaionDetailRequest.setOid(Oid);
        smallStaionDetailRequest.setTypewr(typewr);
        OkHttpUtils.postString()
                .nameSpace("/xkweb/XKWZXiangQing")
                .content(smallStaionDetailRequest)
                .build()
                .execute(new CustomStringCallBack(context,true) {

                    // Only the base handler runs here; the view gets neither requestSuccess nor
                    // requestError on a transport failure.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The whole body is mapped by Gson, and scode is compared as an int here,
                        // unlike the string comparison in SignPresenter.
                        SmallStationDetailResponse smallStationDetailResponse = new Gson().fromJson(response,SmallStationDetailResponse.class);
                        LogUtil.e("企业微站详情页数据1:"+response);
                        LogUtil.e("企业微站详情页数据2:"+smallStationDetailResponse.getWeizhan());
                        if (smallStationDetailResponse.getScode() == 200){
                            smallStationDetailContractView.requestSuccess(smallStationDetailResponse.getWeizhan());
                        }else{
                            smallStationDetailContractView.requestError(smallStationDetailResponse.getRemark());
                        }

                    }
                });
    }
}
