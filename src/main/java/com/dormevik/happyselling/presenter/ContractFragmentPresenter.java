/*
 * Loads a page of contact records for a fragment. requestListData puts the last seen oid and the
 * page size into a ContractFragmentRequest, posts it to /xkweb/LianXiWoMenDaoFang and parses the
 * JSON reply into a ContractListResponse. An scode of 200 passes the daofang list to
 * requestListSuccess. Other codes pass the remark to requestListError, and network failures only
 * reach the base callback.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ContractFragmentRequest;
import com.dormevik.happyselling.bussiness.response.ContractListResponse;
import com.dormevik.happyselling.contract.ContractFragmentContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class ContractFragmentPresenter implements ContractFragmentContract.Presenter {
    private ContractFragmentContract.View contractFragmentContractView;
    private Context context;

    /**
     * Registers itself with the view through setPresenter while keeping the context for the
     * callbacks.
     */
    public ContractFragmentPresenter(Context context, ContractFragmentContract.View contractFragmentContractView) {
        this.contractFragmentContractView = contractFragmentContractView;
        this.context = context;
        contractFragmentContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestListData(String LastOid, String ShowCount) {
        ContractFragmentRequest contractFragmentRequest = new ContractFragmentRequest();
        contractFragmentRequest.setLastOid(LastOid);
        contractFragmentRequest.setShowCount(ShowCount);

        // The callback is built with false, the same flag used by the other list loads.
        OkHttpUtils.postString().nameSpace("/xkweb/LianXiWoMenDaoFang").content(contractFragmentRequest).build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                ContractListResponse contractListResponse = new Gson().fromJson(response, ContractListResponse.class);

                LogUtil.e("联系数据1:" + response);
                LogUtil.e("联系数据2:" + contractListResponse.getDaofang());

                if (contractListResponse.getScode() == 200) {
                    contractFragmentContractView.requestListSuccess(contractListResponse.getDaofang());
                } else {
                    contractFragmentContractView.requestListError(contractListResponse.getRemark());
                }
            }
        });

    }
}
