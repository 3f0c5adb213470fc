/*
 * Declares only view callbacks for a group list: the presenter adds no methods, and the view
 * receives a Group list or an error message.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Group;

import java.util.List;

public class GroupListContract {
    public interface Presenter extends BasePresenter {

    }

    public interface View extends BaseView<GroupListContract.Presenter> {
        void onDataInitSuccess(List<Group> groups);
        void onDataInitError(String msg);
    }
}
