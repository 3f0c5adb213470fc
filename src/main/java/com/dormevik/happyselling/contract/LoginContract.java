/*
 * Sends a user name and password to the presenter, and the view learns the outcome through
 * loginSuccess or a loginError message.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class LoginContract {
    public interface Presenter extends BasePresenter {
        void login(String userName,String password);
    }

    public interface View extends BaseView<LoginContract.Presenter> {
        void loginSuccess();
        void loginError(String msg);
    }
}
