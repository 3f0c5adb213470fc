/*
 * Loads one friend's detail and lets the view delete or add a member by id. Results come back as a
 * Friend, a Member, bare success signals or an error string.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Member;

public class FriendDetailContract {
    public interface Presenter extends BasePresenter {
        void requestFriendDetail(String friendId);

        void deleteFriend(String memberId);

        void addFriend(String memberId);
    }

    public interface View extends BaseView<FriendDetailContract.Presenter> {
        void onFriendDetailSuccess(Friend friend);
        void onMemberDetailSuccess(Member member);

        void onDeleteSuccess();
        void addFriendSucess();
        /**
         * The single failure path for all three calls.
         */
        void onError(String msg);
    }
}
