/*
 * Backs a group's detail screen: loading the group and its members, joining, exiting, dismissing
 * and a search op, each reported to the view.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.bussiness.model.Member;

import java.util.List;

public class GroupDetailContract {
    public interface Presenter extends BasePresenter {
        void requestGroupDetailWithId(String groupId);
        void requestGroupDetail(String groupId);
        void loadMemberList(String groupId);
        /**
         * isInvite is a boolean, and a successful join reports through onApplySuccess.
         */
        void requestJoinGroup(String groupId,boolean isInvite);
        /**
         * Exit and dismiss both need the group's chatCode besides its id.
         */
        void exitGroup(String groupId,String chatCode);
        void dismissGroup(String groupId,String chatCode);
        void requestSearchOp(String groupId,String search);

    }

    public interface View extends BaseView<GroupDetailContract.Presenter> {
        /**
         * onDataInit is overloaded: a Group goes to this one and a Member list to the next, so the
         * argument type picks the callback.
         */
        void onDataInit(Group group);
        void onDataInit(List<Member> memberList);
        void onApplySuccess();
        void onError(String msg);
        void onExitGroupSuccess();
        void onDismissGroupSuccess();
        void onSearchOpSuccess();
    }
}
