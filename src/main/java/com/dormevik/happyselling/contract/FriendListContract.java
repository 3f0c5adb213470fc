/*
 * Declares only view callbacks for a friend list: the presenter adds no methods, and the view
 * receives a Friend list or an error message.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Friend;

import java.util.List;

public class FriendListContract {
    public interface Presenter extends BasePresenter {

    }

    public interface View extends BaseView<FriendListContract.Presenter> {
        void onDataInit(List<Friend> friends);
        void onDataInitError(String msg);
    }
}
