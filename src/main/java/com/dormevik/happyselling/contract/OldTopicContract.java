/*
 * Fetches OldTopicBean entries by a page String; the view receives the List on success or an error
 * String, with no separate callback for an empty result.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.OldTopicBean;

import java.util.List;

public class OldTopicContract {

    public interface Presenter extends BasePresenter {

        void oldTopic(String page);

    }

    public interface View extends BaseView<OldTopicContract.Presenter> {


       void success(List<OldTopicBean> list);
       void error(String error);

    }
}
