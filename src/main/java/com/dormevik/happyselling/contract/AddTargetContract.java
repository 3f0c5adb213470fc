package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.GetOptionName;

import java.util.List;

public class AddTargetContract {

    public interface View extends BaseView<Presenter> {

        void requestGetError(String error);

        void requestGetSuccess(List<GetOptionName> models);

        void requestSaveError(String error);

        void requestSaveSuccess(String message);

    }

    public interface Presenter extends BasePresenter {

        void requestGetItem();

        /**
         * All four values are passed as Strings, so any parsing or formatting is up to the caller
         * and presenter.
         */
        void requestSave(String TargetsetOid, String TimeType, String YearMonth, String Num);

    }

}
