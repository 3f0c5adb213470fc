/*
 * Links an add-member screen to its presenter. searchForGroup needs both a group id and a chat
 * code, and it answers with a Friend list through onDataInit or an error string through
 * onDataInitError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Group;

import java.util.List;

public class AddMemberContract {

    public interface View extends BaseView<Presenter> {

        void onDataInit(List<Friend> friends);

        void onDataInitError(String error);

        void onAddMemberSuccess();

    }

    public interface Presenter extends BasePresenter {

        void searchForGroup(String groupId, String chatCode);

        /**
         * Takes the whole Group plus the chosen Friend list, and success carries no payload.
         */
        void addMembers(Group group, List<Friend> members);

    }

}
