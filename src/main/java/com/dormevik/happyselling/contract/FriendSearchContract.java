/*
 * Searches by keywords in two ways and returns Friend results or Member results to separate view
 * callbacks, with one shared error callback.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Member;

import java.util.List;

public class FriendSearchContract {
    public interface Presenter extends BasePresenter {
        void search(String keyWords);
        /**
         * Takes the same keyword string as search but answers through onSearchMemberResult.
         */
        void searchMember(String keyWords);
    }

    public interface View extends BaseView<FriendSearchContract.Presenter> {
        void onSearchResult(List<Friend> friends);
        void onSearchMemberResult(List<Member> members);
        void onSearchError(String msg);
    }
}
