package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.response.MyDynamicResponse;

/**
 * Contract for the paged dynamic list.
 */
public class MyDynamicContract {

    public interface Presenter extends BasePresenter {

        /**
         * Both paging values are Strings, so the type does not enforce numeric input. Argument
         * order is number, then size.
         */
        void dynamicList(String pageNumber,String pageSize);

    }

    public interface View extends BaseView<MyDynamicContract.Presenter> {


        /**
         * Delivers the whole response object, not a list.
         */
        void success(MyDynamicResponse message);

        void error(String error);

    }
}
