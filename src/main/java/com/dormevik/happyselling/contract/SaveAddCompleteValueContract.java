/*
 * Saves an added completion value for one target, passing both as Strings; on success it returns a
 * List of Targets rather than a bare message, and failures arrive as an error String.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Targets;

import java.util.List;

public class SaveAddCompleteValueContract {

    public interface Presenter extends BasePresenter {
        void requestSaveData(String targetId,String addCompleteValue);
    }

    public interface View extends BaseView<SaveAddCompleteValueContract.Presenter> {

        void requestSaveSuccess(List<Targets> targets);
        void requestSaveError(String error);

    }
}
