package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class GroupEditContract {
    public interface Presenter extends BasePresenter {
        /**
         * Name, notice and img are sent together as strings for the given group.
         */
        void editGroupInfo(String groupId,String name,String notice,String img);
    }

    public interface View extends BaseView<GroupEditContract.Presenter> {
        void onEditSuccess();
        void onEditError(String msg);
    }
}
