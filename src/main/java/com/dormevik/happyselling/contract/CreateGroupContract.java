/*
 * Pairs a presenter that creates or edits a group with the view it reports to. Creation answers
 * with an ECGroup or an error string.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.yuntongxun.ecsdk.im.ECGroup;

import java.util.List;

public class CreateGroupContract {
    public interface Presenter extends BasePresenter {
        void cereateGroup(String groupName,List<Friend> flist);
        void editGroupInfo(String groupId,
                           String name,
                           String notice,
                           String Img);
    }

    public interface View extends BaseView<CreateGroupContract.Presenter> {
        void onCreateSuccess(ECGroup ecGroup);
        void onCreateError(String msg);
        /**
         * Edit success carries no data, unlike creation, which returns the new ECGroup.
         */
        void onEditSuccess();
    }
}
