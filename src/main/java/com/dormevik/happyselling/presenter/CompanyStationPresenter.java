/*
 * Backs a company micro-station screen with four independent server calls: a paged list filtered
 * by type, a title search, banner images and share data. Each call builds its request object,
 * posts it under an /xkweb/ namespace, logs the raw reply and parses it with Gson into its own
 * response type. An scode of 200 sends the matching payload to the view's ...Success method, and
 * any other code sends the remark to the matching ...Error method. Network failures stop at the
 * base callback's onError. Only the list call builds its callback with false; the other three pass
 * true.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CompanyStationRequest;
import com.dormevik.happyselling.bussiness.request.ShareAllStationRequest;
import com.dormevik.happyselling.bussiness.request.SmallStationSearchRequest;
import com.dormevik.happyselling.bussiness.response.CompanyStationBannerResponse;
import com.dormevik.happyselling.bussiness.response.CompanyStationListResponse;
import com.dormevik.happyselling.bussiness.response.ShareAllStationResponse;
import com.dormevik.happyselling.bussiness.response.SmallStationSearchResponse;
import com.dormevik.happyselling.contract.CompanyStationContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class CompanyStationPresenter implements CompanyStationContract.Presenter {
    private CompanyStationContract.View companyStationContractView;
    private Context context;

    /**
     * Stores the view and context, then registers itself with the view so the view holds this
     * presenter.
     */
    public CompanyStationPresenter(Context context, CompanyStationContract.View companyStationContractView) {
        this.companyStationContractView = companyStationContractView;
        this.context = context;
        companyStationContractView.setPresenter(this);

    }

    @Override
    public void start() {

    }

    @Override
    public void requestListData(String Page, String ShowCount, String typewr) {
        CompanyStationRequest companyStationRequest = new CompanyStationRequest();
        companyStationRequest.setPage(Page);
        companyStationRequest.setShowCount(ShowCount);
        companyStationRequest.setTypewr(typewr);

        OkHttpUtils.postString().nameSpace("/xkweb/XKWZJiaZai").content(companyStationRequest).build().execute(new CustomStringCallBack(context, false) {
            // Only delegates to the base class; neither requestListError nor any other view method
            // is called on a network failure.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CompanyStationListResponse companystationListResponse = new Gson().fromJson(response, CompanyStationListResponse.class);

                LogUtil.e("企业微站列表数据:" + response);

                // On scode 200 the list payload comes from the weizhan field; otherwise the remark
                // is reported.
                if (companystationListResponse.getScode() == 200) {
                    companyStationContractView.requestListSuccess(companystationListResponse.getWeizhan());
                } else {
                    companyStationContractView.requestListError(companystationListResponse.getRemark());
                }
            }
        });

    }

    @Override
    public void requestSearchData(String title) {
        SmallStationSearchRequest smallStationSearchRequest = new SmallStationSearchRequest();
        // The title is the only search field and is sent unchanged, even if it is empty.
        smallStationSearchRequest.setTitle(title);

        OkHttpUtils.postString().nameSpace("/xkweb/ShaiXuan").content(smallStationSearchRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                SmallStationSearchResponse smallStationSearchResponse = new Gson().fromJson(response, SmallStationSearchResponse.class);

                LogUtil.e("企业微站查询数据1:" + response);
                LogUtil.e("smallStationSearchResponse.getScode():" + smallStationSearchResponse.getScode());
                LogUtil.e("smallStationSearchResponse.getDaofang():" + smallStationSearchResponse.getShaixuan());


                if (smallStationSearchResponse.getScode() == 200) {
                    // Search results come from the shaixuan field of the reply.
                    companyStationContractView.requestSearchSuccess(smallStationSearchResponse.getShaixuan());
                } else {
                    companyStationContractView.requestSearchError(smallStationSearchResponse.getRemark());
                }
            }
        });
    }

    @Override
    public void requestBannerData() {
        // The banner request sends a CompanyStationRequest with no fields set, so only the
        // endpoint tells it apart from the list request.
        CompanyStationRequest companyStationRequest = new CompanyStationRequest();

        OkHttpUtils.postString().nameSpace("/xkweb/XKWZLb").content(companyStationRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CompanyStationBannerResponse companyStationBannerResponse = new Gson().fromJson(response, CompanyStationBannerResponse.class);

                LogUtil.e("企业微站轮播图数据:" + response);

                if (companyStationBannerResponse.getScode() == 200) {
                    // Banner items come from the xikeweizhanlb field.
                    companyStationContractView.requestBannerSuccess(companyStationBannerResponse.getXikeweizhanlb());
                } else {
                    companyStationContractView.requestBannerError(companyStationBannerResponse.getRemark());
                }
            }
        });
    }

    @Override
    public void requestShareData() {
        // The share request likewise carries a ShareAllStationRequest with nothing set.
        ShareAllStationRequest shareAllStationRequest = new ShareAllStationRequest();

        OkHttpUtils.postString().nameSpace("/xkweb/XKWZFX").content(shareAllStationRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                ShareAllStationResponse shareAllStationResponse = new Gson().fromJson(response, ShareAllStationResponse.class);

                LogUtil.e("分享全部数据1:" + response);

                if (shareAllStationResponse.getScode() == 200) {
                    // The share payload is read from the shuju field.
                    companyStationContractView.requestShareSuccess(shareAllStationResponse.getShuju());
                } else {
                    companyStationContractView.requestShareError(shareAllStationResponse.getRemark());
                }
            }
        });
    }
}
