package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ManageData;

public class ManageContract {
    public interface Presenter extends BasePresenter {
        /**
         * Data for the given date arrives as one ManageData or as an error message.
         */
        void requestData(String date);
    }

    public interface View extends BaseView<ManageContract.Presenter> {
        void onRequestSuccess(ManageData data);
        void onRequestError(String msg);
    }
}
