package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.CardShare;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;

/**
 * This contract has two failure callbacks, onError and getCardInfoError, so a view must implement
 * both.
 */
public class MyCardNetiveContarct {

    public interface Presenter extends BasePresenter {

        /**
         * The boolean is passed through positionally with no name on the call site. Callers must
         * keep the order userId, then showDialog.
         */
        void requestCardInfo(String userId,boolean showDialog);
        void requestCardShareDetail();
    }

    public interface View extends BaseView<Presenter> {

        void onError(String error);

        void onCardDetail(CardShare bean);

        /**
         * Delivers the full CardDetailResponse rather than an unwrapped model, unlike
         * onCardDetail.
         */
        void getCardInfoSuccess(CardDetailResponse response);

        void getCardInfoError(String error);
    }
}
