/*
 * Sends an article edit request as a string body to one of two card endpoints and turns the
 * server's reply into a call on the view. The constructor binds the presenter and view to each
 * other, and both public calls go through post. post decodes the reply into Response and uses its
 * scode to choose between saveError and saveSuccess.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ArticleEditRequest;
import com.dormevik.happyselling.contract.ArticleEditContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

/**
 * Presenter that posts an article of the card to the add endpoint or to the save endpoint; both
 * report success through saveSuccess.
 */
public class ArticleEditPresenter implements ArticleEditContract.Presenter {
    private Context context;
    private ArticleEditContract.View view;

    public ArticleEditPresenter(Context context, ArticleEditContract.View view) {
        this.context = context;
        this.view = view;
        // Hands the view this presenter so it can call articlesave or articleadd; the view has no
        // presenter until this constructor has run.
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void articlesave(ArticleEditRequest request) {
        post("card/articlesave", request);
    }

    @Override
    public void articleadd(ArticleEditRequest request) {
        post("card/articleadd", request);
    }

    private void post(String path, ArticleEditRequest request) {
        // The namespace is the relative endpoint path, and the request object is the body content.
        OkHttpUtils.postString().nameSpace(path).content(request).build().execute(new CustomStringCallBack(context, true, "正在为你保存") {
            @Override
            public void onResponse(String response, int id) {
                // The base callback handles the reply first; the decode below works on the same
                // raw string.
                super.onResponse(response, id);
                Response res = new Gson().fromJson(response, Response.class);
                // Any scode other than 200 counts as a failure, and the server's remark is passed
                // to the view as the message.
                if (res.getScode() != 200) {
                    view.saveError(res.getRemark());
                } else {
                    view.saveSuccess();
                }
            }
        });
    }
}
