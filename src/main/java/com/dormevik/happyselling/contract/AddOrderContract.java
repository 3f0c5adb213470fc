/*
 * createOrder sends one uids String with the content, and the View gets a String message through
 * success or an error string through error.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class AddOrderContract {
    public interface View extends BaseView<Presenter>{

        void success(String success);
        void error(String error);

    }

    public interface Presenter extends BasePresenter{
        void createOrder(String uids,String content);
    }
}
