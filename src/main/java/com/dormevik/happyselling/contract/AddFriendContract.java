/*
 * Links a friend-detail screen to its presenter: requestfriendDetail(id) answers through
 * onFriendDetail with a CommunityUser, addFriend answers through addFriendSuccess with no payload,
 * and failures go to onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.CommunityUser;

public class AddFriendContract {

    public interface View extends BaseView<AddFriendContract.Presenter> {

        void onError(String error);
        void onFriendDetail(CommunityUser friend);
        void addFriendSuccess();

    }

    public interface Presenter extends BasePresenter {

        void requestfriendDetail(String id);
        /**
         * Only the oid is passed.
         */
        void addFriend(String oid);

    }

}
