/*
 * Links an article-card list to its presenter. requestListData fills onDataInited with a
 * community's ArticleCardInfo cards, and requestCardInfo answers through getCardInfoSuccess with a
 * CardDetailResponse. deleteArticle and articleSoft each have a success callback with no payload,
 * and all failures share onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ArticleCardInfo;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;

import java.util.List;

public class ArticleListContract {

    public interface View extends BaseView<Presenter> {
        void onError(String error);
        /**
         * No id comes back, so the view must itself keep track of which card it asked to delete.
         */
        void onDeleteSuccess();
        void onDataInited(List<ArticleCardInfo> cards);
        void getCardInfoSuccess(CardDetailResponse result);
        void onArticleSoftSuccess();
    }

    public interface Presenter extends BasePresenter {
        void requestListData(String communityId);
        void deleteArticle(String cardId);
        /**
         * isShowDialog is passed with the cardId, and the detail arrives as a CardDetailResponse.
         */
        void requestCardInfo(String cardId,boolean isShowDialog);
        void articleSoft(String cardIds);
    }

}
