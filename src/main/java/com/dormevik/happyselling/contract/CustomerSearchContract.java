/*
 * Declares search result callbacks only: the presenter has no methods of its own, and success
 * carries no data.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class CustomerSearchContract {
    public interface Presenter extends BasePresenter {

    }

    public interface View extends BaseView<Presenter> {
        void searchSuccess();
        void searchError(String msg);
    }
}
