package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Member;

import java.util.List;

public class GroupMemberListContract {
    public interface Presenter extends BasePresenter {
        void loadMemberList(String groupId);
        /**
         * Three string ids go in the order groupId, chatCode, toOid, so a swap still compiles.
         */
        void deleteMember(String groupId,String chatCode,String toOid);
    }

    public interface View extends BaseView<GroupMemberListContract.Presenter> {
        void onDataInit(List<Member> memberList);
        void onDeleteMemberSuccess();
        void onError(String msg);
    }
}
