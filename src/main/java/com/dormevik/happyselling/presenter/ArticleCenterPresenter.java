/*
 * Loads a page of saved article links and deletes single entries, reporting each result to the
 * view. Listing and deleting use separate endpoints and response types but follow the same
 * pattern: parse the reply with Gson, then call the view's success method on Scode 200, or onError
 * with the Remark text. Only requestData reads and updates isShowedDialog.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ArticleDeleteRequest;
import com.dormevik.happyselling.bussiness.request.ArticleListRequest;
import com.dormevik.happyselling.bussiness.response.ArticleListResponse;
import com.dormevik.happyselling.contract.ArticleCenterContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class ArticleCenterPresenter implements ArticleCenterContract.Presenter {

    private Context context;
    private ArticleCenterContract.View view;
    /**
     * Starts false and becomes true after the first requestData call, so only that call passes
     * true to CustomStringCallBack. deleteArticle never reads it.
     */
    private boolean isShowedDialog = false;

    public ArticleCenterPresenter(Context context, ArticleCenterContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestData(String oid) {
        // The oid is sent as given. The page size is fixed at ten and the keyword is always empty,
        // so this listing never filters by keyword.
        ArticleListRequest articleListRequest = new ArticleListRequest();
        articleListRequest.setOid(oid);
        articleListRequest.setPagecount("10");
        articleListRequest.setKeyword("");
        OkHttpUtils.postString()
                .nameSpace("businesscard/articlegrablistloadnew")
                .content(articleListRequest)
                .build()
                .execute(new CustomStringCallBack(context, !isShowedDialog) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ArticleListResponse articleListResponse = new Gson().fromJson(response, ArticleListResponse.class);
                        if (articleListResponse.getScode() == 200) {
                            // Passes the list parsed from the reply straight to the view.
                            view.onDataInited(articleListResponse.getLiebiao());
                        } else {
                            view.onError(articleListResponse.getRemark());
                        }
                    }
                });
        // Set right after the request is issued, not when the reply arrives.
        isShowedDialog = true;
    }

    /**
     * Deletion always passes true to the callback. Success hands the deleted oid to onDeleteSuccess.
     */
    @Override
    public void deleteArticle(final String oid) {
        // oid is final so the callback can hand it back to the view.
        ArticleDeleteRequest articleDeleteRequest = new ArticleDeleteRequest();
        articleDeleteRequest.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("businesscard/articlegrabdel")
                .content(articleDeleteRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Parsed as the plain Response type, since only Scode and Remark are read.
                        Response articleDeleteResponse = new Gson().fromJson(response, Response.class);
                        if (articleDeleteResponse.getScode() == 200) {
                            view.onDeleteSuccess(oid);
                        } else {
                            view.onError(articleDeleteResponse.getRemark());
                        }
                    }
                });
    }
}
