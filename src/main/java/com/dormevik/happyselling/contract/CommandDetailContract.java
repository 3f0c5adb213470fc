/*
 * Links a command-detail screen to its presenter: commandDetail loads a DictateBean into success,
 * shutOrder and deleteOrder share shutDeleteOrderSuccess with a message, and all three share
 * error.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.DictateBean;

public class CommandDetailContract {

    public interface View extends BaseView<Presenter> {

        void success(DictateBean resp);
        void shutDeleteOrderSuccess(String msg);
        void error(String error);

    }

    public interface Presenter extends BasePresenter {

        void commandDetail(String orderId);
        void shutOrder(String orderId);
        void deleteOrder(String orderId);

    }
}
