package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class MultiselectContract {
    public interface Presenter extends BasePresenter {
        /**
         * content is one string, and both outcomes report a message string.
         */
        void createOrder(String uids,String content);
    }

    public interface View extends BaseView<Presenter> {
        void success(String msg);
        void error(String msg);
    }
}
