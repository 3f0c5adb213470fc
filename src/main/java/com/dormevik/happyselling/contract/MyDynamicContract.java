/*
 * Passes uid and lastoid to the presenter's only request; the view receives the whole
 * MyDynamicResponse rather than an unpacked list, or an error String on failure.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.response.MyDynamicResponse;

public class MyDynamicContract {

    public interface Presenter extends BasePresenter {

        /**
         * Both values are Strings. Argument order is uid, then lastoid.
         */
        void dynamicList(String uid,String lastoid);

    }

    public interface View extends BaseView<MyDynamicContract.Presenter> {


        void success(MyDynamicResponse message);

        void error(String error);

    }
}
