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
         * ShowCount is a String here, not an int. Each of the four requests has its own success and
         * error callback.
         */
        void requestApply(String ShowCount,String LastOid,String Style);

        void requestCancel(String id,String reason,String url);

        /**
         * requestApplying and requestApplyed take ShowCount and LastOid but no Style.
         */
        void requestApplying(String ShowCount,String LastOid);

        void requestApplyed(String ShowCount,String LastOid);

    }
}
