/*
 * Loads a UserInfo by userId and a PersonInfo by uid and monthDay, and also edits the user image,
 * looks up a role, and adds or removes a friend. Each of the six requests has a view callback
 * named after it, with the role arriving as an int, and all of them share onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.PersonInfo;
import com.dormevik.happyselling.bussiness.model.UserInfo;

public class PersonInfoContract {

    public interface Presenter extends BasePresenter {
        void requestUserInfo(String userId);
        /**
         * Argument order is uid, then monthDay. Both are Strings, so swapping them compiles.
         */
        void requestPeronInfo(String uid, String monthDay);
        /**
         * Takes only the image String, with no userId beside it.
         */
        void editUserInfo(String img);
        void searchRole(String userId);
        void addFriend(String userId);
        void deleteFriend(String userId);
    }

    public interface View extends BaseView<PersonInfoContract.Presenter> {

        void onUserInfo(UserInfo userInfo);
        void onPersonInfo(PersonInfo info);
        void onEditUserinfoSuccess();
        void onPersonRole(int personRole);
        void onError(String error);
        void addFriendSuccess();
        void deleteFriendSuccess();
    }
}
