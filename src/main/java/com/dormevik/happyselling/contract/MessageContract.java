/*
 * Requests system messages. The view receives a SystemMsg list or an error, and also onAfter, a
 * separate callback with no arguments.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.SystemMsg;

import java.util.List;

public class MessageContract {
    public interface Presenter extends BasePresenter {
        void requestSystemMsg();
    }

    public interface View extends BaseView<Presenter> {
        void onSystemMsg(List<SystemMsg> sysList);

        void onError(String msg);

        void onAfter();
    }
}
