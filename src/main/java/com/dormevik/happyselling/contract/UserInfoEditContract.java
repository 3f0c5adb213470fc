/*
 * Declares a single profile edit: the presenter takes the whole edit as a UserEditRequest, and the
 * view is told of success, or of failure with a message.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.request.UserEditRequest;

public class UserInfoEditContract {
    public interface View extends BaseView<Presenter>{

        void editSuccess();

        void editError(String msg);

    }
    public interface Presenter extends BasePresenter{
        void editUserInfo(UserEditRequest request);
    }
}
