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
         * Enddate and Uids are Strings, and one requestError callback covers every failure of
         * the save.
         */
        void requestSave(String Oid, String Content, String Enddate,  String Uids,String style);

    }

}
