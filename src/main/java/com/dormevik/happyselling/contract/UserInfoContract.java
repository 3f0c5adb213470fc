/*
 * Declares a parameterless user-info load whose success callback carries no data, so the view
 * learns only that it succeeded, or else receives an error string.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class UserInfoContract {

    public interface View extends BaseView<Presenter> {

        void requestSuccess();

        void requestError(String error);

    }

    public interface Presenter extends BasePresenter {
        void requestData();

    }
}
