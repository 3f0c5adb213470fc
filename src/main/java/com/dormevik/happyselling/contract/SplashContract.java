/*
 * The presenter adds nothing to BasePresenter; the view tells apart three outcomes: login success,
 * login failure with a String, and noSession.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class SplashContract {

    public interface Presenter extends BasePresenter {
    }

    public interface View extends BaseView<SplashContract.Presenter> {
        void loginSuccess();
        void loginError(String error);
        void noSession();
    }
}
