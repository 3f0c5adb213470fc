/*
 * Posts a single article link to the server and reports the outcome to the view. On Scode 200 the
 * view receives the URL returned in the reply, otherwise the Remark text.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ArticleCatchRequest;
import com.dormevik.happyselling.bussiness.response.ArticleCatchResponse;
import com.dormevik.happyselling.contract.ArticleCatchContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

/**
 * 描述: 文章连接抓取
 *
 */

public class ArticleCatchPresenter implements ArticleCatchContract.Presenter {

    private Context context;
    private ArticleCatchContract.View view;

    /**
     * Registers this presenter with the view before returning.
     */
    public ArticleCatchPresenter(Context context, ArticleCatchContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void sendUrl(String url) {
        // The link is the only field set on the request.
        ArticleCatchRequest articleCatchRequest = new ArticleCatchRequest();
        articleCatchRequest.setUrl(url);
        OkHttpUtils.postString()
                .nameSpace("businesscard/view")
                .content(articleCatchRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ArticleCatchResponse articleCatchResponse = new Gson().fromJson(response, ArticleCatchResponse.class);
                        if (articleCatchResponse.getScode() == 200) {
                            // Hands over the URL from the response, which need not be the one that
                            // was sent.
                            view.onSendSuccess(articleCatchResponse.getUrl());
                        } else {
                            view.onError(articleCatchResponse.getRemark());
                        }
                    }
                });

    }
}
