/*
 * Declares posting a public dynamic, and posting an opinion on a topic by id, both with content
 * and a list of Img uploads. The view has two success callbacks and one shared error callback.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Img;

import java.util.List;

public class WriteDynamicContract {
    public interface View extends BaseView<Presenter>{

        void success(String msg);

        void error(String error);

        void addDynamicsuccess(String msg);

    }
    public interface Presenter extends BasePresenter{
        void createPublic(String content, List<Img> oss);

        void topicOpinion( String id,String content,List<Img> oss);

    }
}
