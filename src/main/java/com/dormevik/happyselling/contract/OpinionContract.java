/*
 * Agree, refuse and pass requests share OpinionSuccess and OpinionError, so neither callback tells
 * the view which of the three produced it; agree and refuse take identical String parameters.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class OpinionContract {

    public interface Presenter extends BasePresenter {

        void requestAgree(String oid,String spContent,String state,String url);
        void requestRefuse(String oid,String spContent,String state,String url);
        /**
         * Same as the two methods above plus spAccountOid as a third positional String.
         */
        void requestPass(String oid,String spContent,String spAccountOid,String state,String url);

    }

    public interface View extends BaseView<OpinionContract.Presenter> {

        void OpinionSuccess(String msg);
        void OpinionError(String error);

    }
}
