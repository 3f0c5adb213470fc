/*
 * One presenter serves several selection tasks: loading persons, searching colleagues by name, a
 * summary by Oid and style, saving Uids under an Oid, adding or inviting group members, and
 * creating a group from a CreateGroupRequest. createGroup is answered with a ChatInvite or
 * createGroupError, and requestSave with a message String or requestSaveError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Dep;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.bussiness.request.CreateGroupRequest;
import com.dormevik.happyselling.model.ChatInvite;

import java.util.List;

public class SelectApproveContract {
    public interface Presenter extends BasePresenter {

        void requestSelectApprove();
        void requestSearchColleague(String name);
        void requestSummary(String Oid, String style);
        /**
         * Same (Oid, Uids) shape as SelectReceiverContract.requestSave.
         */
        void requestSave(String Oid,String Uids);
        void addMembers(Group group, List<Friend> members);
        /**
         * The last three arguments are Strings in the order chatCode, oid, Uids.
         */
        void inviteMemeber(List<String> addList, String chatCode, String oid, String Uids);
        void createGroup(CreateGroupRequest request);
    }

    public interface View extends BaseView<SelectApproveContract.Presenter> {

        void selectApproveSuccess(List<persons> list);
        /**
         * singleSelecteSuccess delivers Dep entries while selectApproveSuccess delivers persons,
         * so the two lists have different element types.
         */
        void singleSelecteSuccess(List<Dep> list);
        void singleSelecteError(String error);

        void requestSaveSuccess(String msg);
        void requestSaveError(String error);


        void createGroupSuccesss(ChatInvite chatInvite);
        void createGroupError(String error);

    }
}
