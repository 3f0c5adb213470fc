/*
 * Backs a card's article screen: it loads the card's article list, loads the card details, deletes
 * an article and submits a new article order. Every method posts one request built from the given
 * oid or oids. When the reply arrives it parses it with Gson and calls the view's matching success
 * method on Scode 200, or view.onError with the Remark text. Only requestListData keeps state
 * between calls, through isShowedDialog. requestCardInfo instead takes the dialog flag from its
 * caller.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ArticleDeleteRequest;
import com.dormevik.happyselling.bussiness.request.CardInfoRequest;
import com.dormevik.happyselling.bussiness.request.LinkSoftRequest;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.bussiness.response.MyArticleListResponse;
import com.dormevik.happyselling.contract.ArticleListContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

public class ArticleListPresenter implements ArticleListContract.Presenter {

    private Context context;
    private ArticleListContract.View view;
    /**
     * False until requestListData first runs, then true for good, so only the first list request
     * passes true to CustomStringCallBack.
     */
    private boolean isShowedDialog = false;

    public ArticleListPresenter(Context context, ArticleListContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestListData(String oid) {
        // The list request is built as an ArticleDeleteRequest carrying only the oid.
        ArticleDeleteRequest articleListRequest = new ArticleDeleteRequest();
        articleListRequest.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("card/articlelist")
                .content(articleListRequest)
                .build()
                .execute(new CustomStringCallBack(context, !isShowedDialog) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        MyArticleListResponse articleListResponse = new Gson().fromJson(response, MyArticleListResponse.class);
                        if (articleListResponse.getScode() == 200) {
                            // Hands the article list from the reply directly to the view.
                            view.onDataInited(articleListResponse.getArticleList());
                        } else {
                            view.onError(articleListResponse.getRemark());
                        }
                    }
                });
        // Set as soon as the request is issued, so a second call made before the first reply also
        // passes false.
        isShowedDialog = true;
    }

    @Override
    public void requestCardInfo(String oid,boolean isShowDialog) {
        CardInfoRequest cardInfoRequest = new CardInfoRequest();
        cardInfoRequest.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("card/info")
                .content(cardInfoRequest)
                .build()
                .execute(new CustomStringCallBack(context,isShowDialog) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Any exception raised while parsing or handling the response, including
                        // one from the view, is logged and passed to the view as an error.
                        try{
                            CardDetailResponse detailResponse = new Gson().fromJson(response, CardDetailResponse.class);
                            if (detailResponse.getScode() == 200) {
                                // The whole parsed response goes to the view, not just one field
                                // of it.
                                view.getCardInfoSuccess(detailResponse);
                            } else {
                                view.onError(detailResponse.getRemark());
                            }
                        }catch (Exception e){
                            // The exception text is both logged and sent to the view, so in this
                            // case the view's error message is the exception's toString rather
                            // than a server Remark.
                            LogUtil.e(e.toString());
                            view.onError(e.toString());
                        }
                    }
                });
    }

    @Override
    public void deleteArticle(String oid) {
        // Unlike the list request, deletion passes true to CustomStringCallBack on every call.
        ArticleDeleteRequest articleDeleteRequest = new ArticleDeleteRequest();
        articleDeleteRequest.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("card/articledel")
                .content(articleDeleteRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Response articleDeleteResponse = new Gson().fromJson(response, Response.class);
                        if (articleDeleteResponse.getScode() == 200) {
                            // The view is told only that deletion succeeded. The deleted oid is
                            // not passed back.
                            view.onDeleteSuccess();
                        } else {
                            view.onError(articleDeleteResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void articleSoft(String oids) {
        LinkSoftRequest cardArticleSoftRequest = new LinkSoftRequest();
        cardArticleSoftRequest.setOids(oids);
        OkHttpUtils.postString()
                .nameSpace("card/articlesoft")
                .content(cardArticleSoftRequest)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Response cardArticleSoftResponse = new Gson().fromJson(response, Response.class);
                        if (cardArticleSoftResponse.getScode() == 200) {
                            view.onArticleSoftSuccess();
                        } else {
                            view.onError(cardArticleSoftResponse.getRemark());
                        }
                    }
                });
    }
}
