package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.response.CardSearchListResponse;

public class CardSearchListContarct {
    public interface Presenter extends BasePresenter {

        void getHotCard();
        void getCardSearch(String page, String key, String showCount);
    }

    public interface View extends BaseView<CardSearchListContarct.Presenter> {

        void onError(String error);
        void onHotCardList(CardSearchListResponse result);
        /**
         * The key String comes back with the result, so one callback can serve searches of
         * different keys.
         */
        void onCardSearch( CardSearchListResponse result,String key);

    }

}
