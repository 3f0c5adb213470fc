/*
 * Backs the cloud-disk screen: it posts search, delete, index and dynamics requests to fixed full
 * URLs and forwards Gson-parsed replies to the View. Here scode is a string, and success means it
 * equals "200"; anything else sends the server remark to requestError. Only requestDeleteFile
 * overrides onError, and that override just calls the base, so network failures never reach the
 * View. Apart from the View and Context the class keeps no state.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.DynamicsRequest;
import com.dormevik.happyselling.bussiness.request.OidSingleRequset;
import com.dormevik.happyselling.bussiness.request.SearchRequest;
import com.dormevik.happyselling.bussiness.response.CloudDiskIndexResponse;
import com.dormevik.happyselling.bussiness.response.CloudDynamicsResponse;
import com.dormevik.happyselling.bussiness.response.YunFileResponse;
import com.dormevik.happyselling.contract.EnterpriseCloudDiskContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import okhttp3.Call;

public class EnterPriseCloudPresenter implements EnterpriseCloudDiskContract.Presenter {

    private EnterpriseCloudDiskContract.View mView;
    private Context context;

    public EnterPriseCloudPresenter(Context context, EnterpriseCloudDiskContract.View mView) {
        this.mView = mView;
        this.context=context;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestDynamicSearch(String Page,String PageSize,String Search) {
        // Page, PageSize and Search are sent as given; the request object is built even when the
        // keyword check below stops it from being sent.
        SearchRequest request=new SearchRequest();
        request.setPage(Page);
        request.setPageSize(PageSize);
        request.setSearch(Search);
        // An empty keyword only shows a toast and sends nothing, so the View gets no callback; a
        // null keyword throws NullPointerException here.
        if (Search.isEmpty()){
            ToastUtil.show("关键词为空");
        }else {
            OkHttpUtils.postString()
                    .url("https://api.example/v1/clouddisk/DynamicSearch")
                    .content(request)
                    .build()
                    .execute(new CustomStringCallBack(context, true) {
                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            // The whole parsed response goes to requestFileSearchSuccess, while
                            // requestDynamics below passes only getResults() from the same
                            // response type.
                            CloudDynamicsResponse Response = new Gson().fromJson(response, CloudDynamicsResponse.class);
                            LogUtil.e("文件搜索1："+response);
                            LogUtil.e("文件搜索2："+Response);
                            if (Response.getScode().equals("200")) {
                                mView.requestFileSearchSuccess(Response);
                            } else {
                                mView.requestError( Response.getRemark());
                            }
                        }
                    });
        }
    }

    @Override
    public void requestDeleteFile(String oid) {
        // A null or empty oid is ignored, with no request and no View callback.
        if (!TextUtils.isEmpty(oid)) {
            final Gson gson = new Gson();
            OidSingleRequset o = new OidSingleRequset();
            o.setOids(oid);
            gson.toJson(o);
            OkHttpUtils.postString()
                    .url("https://api.example/v1/clouddisk/DeleteFolder")
                    .content(o)
                    .build()
                    .execute(new CustomStringCallBack(context, true) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            YunFileResponse myFileResponse=new Gson().fromJson(response,YunFileResponse.class);
                            if (myFileResponse.getScode().equals("200"))
                            {
                                // On success the View gets back the requested oid, not the server
                                // remark; the callback can capture oid because the parameter is
                                // effectively final.
                                mView.requestDeleteFileSuccess(oid);
                            }else
                            {
                                mView.requestError(myFileResponse.getRemark());
                            }
                        }
                    });
        }
    }

    @Override
    public void requestIndex() {
        // Sends a new Request with nothing set here and passes getData() of the reply to
        // requestRequestIndex.
        OkHttpUtils.postString()
                .url("https://api.example/v1/clouddisk/Index")
                .content(new Request())
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        CloudDiskIndexResponse Response=new Gson().fromJson(response,CloudDiskIndexResponse.class);
                        if (Response.getScode().equals("200"))
                        {
                            mView.requestRequestIndex(Response.getData());
                        }else
                        {
                            mView.requestError(Response .getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestDynamics(String Page,String PageSize) {
        // Page and PageSize are sent unchecked; unlike requestDynamicSearch there is no keyword.
        DynamicsRequest Request=new DynamicsRequest();
        Request.setPage(Page);
        Request.setPageSize(PageSize);
        OkHttpUtils.postString()
                .url("https://api.example/v1/clouddisk/Dynamic")
                .content(Request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        LogUtil.e("云盘动态1："+response);
                        CloudDynamicsResponse Response=new Gson().fromJson(response,CloudDynamicsResponse.class);
                        LogUtil.e("云盘动态2："+Response);
                        if (Response.getScode().equals("200"))
                        {
                            mView.requestDynamicsSuccess(Response.getResults());
                        }else

                        {
                            mView.requestError(Response.getRemark());
                        }
                    }
                });
    }
}
