/*
 * Runs a keyword search over one of two sources, chosen once at construction: type 1 searches
 * saved article links and any other value searches communities. Each branch posts its own request
 * to its own endpoint and parses the reply with its own response type. It then calls the matching
 * view method on Scode 200, or view.onError with the Remark text.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ArticleListRequest;
import com.dormevik.happyselling.bussiness.request.CommunityListRequest;
import com.dormevik.happyselling.bussiness.response.ArticleListResponse;
import com.dormevik.happyselling.bussiness.response.CommunityListResponse;
import com.dormevik.happyselling.contract.ArticleSearchContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

/**
 * 描述: 文章搜索
 *
 */

public class ArticleSearchPresenter implements ArticleSearchContract.Presenter {

    private Context context;
    private ArticleSearchContract.View view;
    /**
     * Fixed for the life of the presenter. requestData reads it on every call to pick the branch.
     */
    private int type;

    /**
     * Registers this presenter with the view before returning.
     */
    public ArticleSearchPresenter(Context context, ArticleSearchContract.View view, int type) {
        this.context = context;
        this.view = view;
        this.type = type;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestData(int page, String oid, String keyWord) {
        // Only the value 1 selects the article branch. 0, 2 or any other value goes to the
        // community branch.
        if (type == 1) {
            // The page argument is not read in this branch. The article request carries the oid, a
            // fixed page size of ten and the keyword.
            ArticleListRequest articleListRequest = new ArticleListRequest();
            articleListRequest.setOid(oid);
            articleListRequest.setPagecount("10");
            articleListRequest.setKeyword(keyWord);
            OkHttpUtils.postString()
                    .nameSpace("businesscard/articlegrablistload")
                    .content(articleListRequest)
                    .build()
                    .execute(new CustomStringCallBack(context, true) {
                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            ArticleListResponse articleListResponse = new Gson().fromJson(response, ArticleListResponse.class);
                            if (articleListResponse.getScode() == 200) {
                                view.onDataInited(articleListResponse.getLiebiao());
                            } else {
                                view.onError(articleListResponse.getRemark());
                            }
                        }
                    });
        } else {
            // The community branch ignores oid. It sends the page number, a page size of ten and
            // the keyword as the name to match.
            CommunityListRequest communityListRequest = new CommunityListRequest();
            // Concatenating with an empty string turns the int into text, so page 3 is sent as
            // "3".
            communityListRequest.setPage("" + page);
            communityListRequest.setShowCount("10");
            communityListRequest.setName(keyWord);
            OkHttpUtils.postString()
                    .nameSpace("community/list")
                    .content(communityListRequest)
                    .build()
                    .execute(new CustomStringCallBack(context, true) {
                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            CommunityListResponse communityListResponse = new Gson().fromJson(response, CommunityListResponse.class);
                            if (communityListResponse.getScode() == 200) {
                                view.onCommunityInited(communityListResponse.getCommunity());
                            } else {
                                view.onError(communityListResponse.getRemark());
                            }
                        }
                    });
        }
    }
}
