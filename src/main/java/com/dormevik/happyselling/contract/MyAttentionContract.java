/*
 * Pages two lists by an int pageNo, Cards for articles and Community entries for communities, each
 * with its own success callback and one shared onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Cards;
import com.dormevik.happyselling.bussiness.model.Community;

import java.util.List;

public class MyAttentionContract {
    public interface Presenter extends BasePresenter {
        /**
         * Page numbers are ints here, not strings.
         */
        void requestAttentionArticle(int pageNo);

        void requestAttentionCommunity(int pageNo);
    }

    public interface View extends BaseView<Presenter> {
        void onAttentionArticleDataInited(List<Cards> cardList);

        void onAttentionCommunityDataInited(List<Community> communityList);

        void onError(String msg);
    }
}
