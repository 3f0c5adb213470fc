package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Apply;

import java.util.List;

public class ApplyContract {

    public interface View extends BaseView<Presenter> {

        void requestApplyError(String error);

        void requestApplySuccess(List<Apply> applies);

        void requestCancelSuccess(String msg);

        void requestCancelError(String error);

        void requestApplyingError(String error);

        void requestApplyingSuccess(List<Apply> applies);

        void requestApplyedError(String error);

        void requestApplyedSuccess(List<Apply> applies);

    }

    public interface Presenter extends BasePresenter {

        /**
         * page is a String here, not an int. Each of the four requests has its own success and
         * error callback.
         */
        void requestApply(String page,String type,String name);

        void requestCancel(String id,String reason,String type);

        /**
         * requestApplying and requestApplyed take YY and MM rather than a page.
         */
        void requestApplying(String YY,String MM);

        void requestApplyed(String YY,String MM);

    }
}
