/*
 * Covers a title-count fetch, a target list fetch and a delete by targetId; each request has its
 * own success and error pair, so the view can tell which call failed.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Targets;
import com.dormevik.happyselling.bussiness.model.TitleTarget;

import java.util.List;

public class MyTargetContract {

    public interface Presenter extends BasePresenter {

        void requestTitleCountData();
        /**
         * All four arguments are Strings, so their order is the only thing distinguishing them:
         * LastOid, ShowCount, Type, Status.
         */
        void requestMyTargetListData(String LastOid,String ShowCount,String Type,String Status);
        void requestDeleteTargetData(String targetId);

    }

    public interface View extends BaseView<MyTargetContract.Presenter> {

        void requestTitleCountSuccess(List<TitleTarget> list);
        void requestTitleCountError(String error);

        void requestMyTargetListSuccess(List<Targets> list);
        void requestMyTargetListError(String error);

        /**
         * Delete success carries a String rather than an updated Targets list.
         */
        void requestDeleteTargetSuccess(String s);
        void requestDeleteTargetError(String error);

    }
}
