/*
 * Sends one CardInfoRequest through the presenter; the view learns the outcome from editSuccess,
 * which carries no data, or from editError with a String.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.request.CardInfoRequest;

public class MyCardInfoEditContract {

    public interface Presenter extends BasePresenter {

        void editCardInfo(CardInfoRequest request);

    }

    public interface View extends BaseView<MyCardInfoEditContract.Presenter> {


        void editSuccess();

        void editError(String error);

    }
}
