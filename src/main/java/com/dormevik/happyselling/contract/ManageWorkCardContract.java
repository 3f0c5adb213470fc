/*
 * Loads a ManageCard list and saves cards back as one params string. The view gets the list, a
 * bare save signal or an error message.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ManageCard;

import java.util.List;

public class ManageWorkCardContract {
    public interface Presenter extends BasePresenter {
        void requestCardList();
        void saveCardList(String params);
    }

    public interface View extends BaseView<ManageWorkCardContract.Presenter> {
        void onCardList(List<ManageCard> cardList);
        void onSaveSuccess();
        void onError(String msg);
    }
}
