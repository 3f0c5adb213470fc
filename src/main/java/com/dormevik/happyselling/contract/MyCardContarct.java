/*
 * Pairs one argument-free presenter request with a view that receives either a single CardShare or
 * an error String.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.CardShare;

public class MyCardContarct {

    public interface Presenter extends BasePresenter {

        void requestCardDetail();

    }

    public interface View extends BaseView<MyCardContarct.Presenter> {

        void onError(String error);

        void onCardDetail(CardShare bean);
    }
}
