/*
 * The presenter adds no methods to BasePresenter; the view only declares callbacks for a List of
 * Order or an error String.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Order;

import java.util.List;

public class MyCommandContract {
    public interface Presenter extends BasePresenter {
    }

    public interface View extends BaseView<Presenter> {
        void success(List<Order> list);
        void error(String string);
    }
}
