/*
 * Links a community feed screen to its presenter: topicIndex answers with one TopicBean through
 * topicIndexSuccess, and dynamicList answers with a DynamicBean list through dynamicSuccess.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.DynamicBean;
import com.dormevik.happyselling.bussiness.model.TopicBean;

import java.util.List;

public class CommuniteContract {

    /**
     * The View is typed with CommuniteContract.Presenter, which is the same nested interface
     * declared below.
     */
    public interface View extends BaseView<CommuniteContract.Presenter> {

        void dynamicSuccess(List<DynamicBean> dynamicBeen);

        void topicIndexSuccess(TopicBean topicBean);

        void error(String error);

    }

    public interface Presenter extends BasePresenter {

        void topicIndex();
        /**
         * dynamicList takes an oid String while topicIndex takes nothing, and both share one error
         * callback.
         */
        void dynamicList(String oid);

    }
}
