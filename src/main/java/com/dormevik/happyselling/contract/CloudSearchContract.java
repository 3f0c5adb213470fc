/*
 * Links a keyword search screen to its presenter: searchUser and searchGroup each take the
 * keyword, and their results come back separately as a SearchUser list through onUserList or a
 * SearchGroup list through onGroupList.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.SearchGroup;
import com.dormevik.happyselling.bussiness.model.SearchUser;

import java.util.List;

public class CloudSearchContract {

    /**
     * onError is shared by every search, so the view cannot tell from the callback which search
     * failed.
     */
    public interface View extends BaseView<Presenter> {

        void onError(String error);

        void onUserList(List<SearchUser> users);

        void onGroupList(List<SearchGroup> groups);

    }

    public interface Presenter extends BasePresenter {

        void searchUser(String keyword);

        void searchGroup(String keyword);

        void searchCollege(String keyword);
    }

}
