package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class AddTaskContract {

    public interface View extends BaseView<Presenter> {

        void requestError(String error);

        void requestSaveSuccess(String message);

    }

    public interface Presenter extends BasePresenter {

        /**
         * Times and officerId are Strings, and one requestError callback covers every failure of
         * the save.
         */
        void requestSave(String name, String starTime, String endTime,  String officerId,String remarks);

    }

}
