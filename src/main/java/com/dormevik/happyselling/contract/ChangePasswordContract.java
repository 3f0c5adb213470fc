/*
 * Links a password screen to its presenter: changePassword sends the old and new password, and the
 * View gets onChangePasswordSuccess with no payload or onChangePasswordError with a message.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class ChangePasswordContract {

    public interface View extends BaseView<Presenter> {

        void onChangePasswordSuccess();

        void onChangePasswordError(String error);

    }

    public interface Presenter extends BasePresenter {

        void changePassword(String oldPassword, String newPassword);

    }

}
