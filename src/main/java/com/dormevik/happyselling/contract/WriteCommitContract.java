/*
 * Declares two save paths: save takes a CopyContentSaveRequest and msgsave takes a
 * WriteCommitRequest. The view has two success/error pairs, and only the copy pair's success
 * carries a message.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.request.CopyContentSaveRequest;
import com.dormevik.happyselling.bussiness.request.WriteCommitRequest;

public class WriteCommitContract {

    public interface View extends BaseView<Presenter>{
        void saveSuccess();

        void saveError(String error);

        void copySaveSuccess(String msg);

        void copySaveError(String error);

    }

    public interface Presenter extends BasePresenter{
        void save(CopyContentSaveRequest request);

        void msgsave(WriteCommitRequest request);


    }
}
