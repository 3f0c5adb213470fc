/*
 * Links an article center to its presenter: requestData loads a community's Article list into
 * onDataInited, and deleteArticle takes a cardId while onError covers failures.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Article;

import java.util.List;

public class ArticleCenterContract {

    public interface View extends BaseView<Presenter>{
        void onError(String error);
        void onDataInited(List<Article> articles);
        /**
         * Reports an oid String, so the view can drop the matching article from its list.
         */
        void onDeleteSuccess(String oid);
    }

    public interface Presenter extends BasePresenter{
        void requestData(String communityId);
        void deleteArticle(String cardId);
    }

}
