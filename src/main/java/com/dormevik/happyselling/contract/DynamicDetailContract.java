/*
 * Covers one dynamic's detail screen: liking, commenting, loading its info, deleting it and paging
 * its comments, each answered by its own success callback.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.DynamicInfoBean;
import com.dormevik.happyselling.bussiness.response.CommentResponse;

public class DynamicDetailContract {
    public interface Presenter extends BasePresenter {

        void loveDynamic(String dynamicId,String loveState);

        void commentDynamic(String dynamicId,String content);

        void dynamicInfo(String dynamicId);

        void delete(String dynamicId);

        /**
         * Unlike the other calls, this takes a page string before the oid.
         */
        void commentList(String page,String oid);

    }

    public interface View extends BaseView<Presenter> {
        void loveSuccess(String msg);

        void commentSuccess(String msg);

        void deleteSuccess(String msg);

        void dynamicInfoSuccess(DynamicInfoBean msg);

        void commentListSuccess(CommentResponse msg);

        /**
         * It is the only failure callback the view declares for all five calls.
         */
        void error(String msg);

    }
}
