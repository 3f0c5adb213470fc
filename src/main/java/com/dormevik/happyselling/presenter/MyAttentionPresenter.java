/*
 * Loads the communities and articles the user follows, page by page, for one view. The two request
 * methods are independent and build the same CommunityListRequest type. Each posts to its own
 * endpoint and parses the reply with its own response type. A 200 status hands the list to a
 * separate view callback, and any other status goes to the shared onError with the server remark.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CommunityListRequest;
import com.dormevik.happyselling.bussiness.response.CardListResponse;
import com.dormevik.happyselling.bussiness.response.CommunityListResponse;
import com.dormevik.happyselling.contract.MyAttentionContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class MyAttentionPresenter implements MyAttentionContract.Presenter{

    private MyAttentionContract.View view;
    private Context context;

    public MyAttentionPresenter(Context context, MyAttentionContract.View view){
        this.context=context;
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void start(){

    }

    @Override
    public void requestAttentionCommunity(int Page){
        CommunityListRequest request=new CommunityListRequest();
        // Paging fields travel as strings, so page 2 is sent as "2". The page size is fixed at 10.
        request.setPage(""+Page);
        request.setShowCount("10");
        request.setName("");
        // This request passes true for the dialog flag. The article request below passes false.
        OkHttpUtils.postString().nameSpace("community/myfollowcommunity").content(request).build().execute(new CustomStringCallBack(context,true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CommunityListResponse res=new Gson().fromJson(response,CommunityListResponse.class);
                if (res.getScode()==200){
                    view.onAttentionCommunityDataInited(res.getCommunity());
                }else {
                    view.onError(res.getRemark());
                }
            }
        });

    }

    @Override
    public void requestAttentionArticle(int Page) {
        CommunityListRequest request=new CommunityListRequest();
        request.setPage(""+Page);
        request.setShowCount("10");
        // Unlike the community request, no name is set here. The reply is parsed as
        // CardListResponse and its article list is passed on.
        OkHttpUtils.postString().nameSpace("community/collectarticlelist").content(request).build().execute(new CustomStringCallBack(context,false) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CardListResponse res=new Gson().fromJson(response,CardListResponse.class);
                if (res.getScode()==200){
                    view.onAttentionArticleDataInited(res.getArticle());
                }else {
                    view.onError(res.getRemark());
                }
            }
        });
    }


}
