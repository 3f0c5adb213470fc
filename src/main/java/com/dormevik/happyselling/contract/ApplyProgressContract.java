package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ApplyProgress;

import java.util.List;

public class ApplyProgressContract {

    public interface View extends BaseView<Presenter> {

        void ApplyProgressSuccess(List<ApplyProgress> applyProgresses);
        void ApplyProgressError(String message);

    }

    public interface Presenter extends BasePresenter {

        /**
         * Needs types as well as Oid. The progress steps come back as a list.
         */
        void requestApplyProgress(String types,String Oid);

    }
}
