package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.request.ArticleEditRequest;

public class ArticleEditContract {

    public interface View extends BaseView<Presenter> {
        void saveError(String error);
        void saveSuccess();
        void addSuccess();
    }

    public interface Presenter extends BasePresenter {
        /**
         * Saving and adding take the same ArticleEditRequest and both report through saveSuccess;
         * failures share saveError.
         */
        void articlesave(ArticleEditRequest request);
        void articleadd(ArticleEditRequest request);
    }

}
