/*
 * Links a link-submitting screen to its presenter: sendUrl passes one URL String, and the View
 * gets a message through onSendSuccess or an error through onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class ArticleCatchContract {

    public interface View extends BaseView<Presenter> {
        void onSendSuccess(String msg);
        void onError(String error);
    }

    public interface Presenter extends BasePresenter {
        void sendUrl(String url);
    }

}
