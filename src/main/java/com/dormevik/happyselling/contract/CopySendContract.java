package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.CopySend;

import java.util.List;

public class CopySendContract {
    public interface Presenter extends BasePresenter {
        /**
         * Both ShowCount and LastOid are strings, and results arrive through copySendSuccess or
         * copySendError on the view.
         */
        void requestCopySend(String ShowCount,String LastOid);
    }

    public interface View extends BaseView<CopySendContract.Presenter> {
        void copySendSuccess(List<CopySend> data);
        void copySendError(String msg);


    }
}
