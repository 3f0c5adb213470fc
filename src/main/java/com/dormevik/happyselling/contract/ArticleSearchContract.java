package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Article;
import com.dormevik.happyselling.bussiness.model.Community;

import java.util.List;

public class ArticleSearchContract {

    public interface View extends BaseView<ArticleSearchContract.Presenter>{
        void onError(String error);
        void onDataInited(List<Article> articles);
        void onCommunityInited(List<Community> communities);
    }

    public interface Presenter extends BasePresenter{
        /**
         * page is an int here while oid and keyWord are Strings. Articles and communities
         * arrive through separate callbacks.
         */
        void requestData(int page,String oid,String keyWord);
    }
}
