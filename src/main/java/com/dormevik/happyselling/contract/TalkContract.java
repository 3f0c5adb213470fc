/*
 * Loads a TalkInfoBean by id, sends zan with an id and a type, and requests comment pages.
 * zanError exists alongside the general onError, and commentSuccess receives a plain Object that
 * the view has to cast before use.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.TalkInfoBean;

public class TalkContract {

    public interface Presenter extends BasePresenter {

        void info(String id);
        void zan(String id, String type);
        /**
         * The page and type are Strings; the order is id, page, type.
         */
        void commentList(String id,String page,String type);


    }

    public interface View extends BaseView<TalkContract.Presenter> {

        void infoSuccess(TalkInfoBean dataBean);
        void commentSuccess(Object o);
        void zanSuccess();
        void zanError(String error);
        void onError(String error);

    }
}
