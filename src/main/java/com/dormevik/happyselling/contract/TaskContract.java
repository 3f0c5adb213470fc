/*
 * Pairs a task screen's view callbacks with its presenter requests. Tasks are addressed by string
 * ids, and reply lists are paged with string page and page-size values. Results return through the
 * View's success methods, and any failure returns through its single requestError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.GroupMLists;
import com.dormevik.happyselling.bussiness.model.Task;

import java.util.List;

public class TaskContract {
    public interface View extends BaseView<Presenter>{
        void requestTaskInfoSuccess(List<Task> task);

        void requestReplyTaskSuccess(String msg);

        void requestCompleteTaskSuccess(String msg);

        void requestError(String error);

        void requestDelTaskSuccess(String msg);

        void requestReplyTaskListSuccess(List<GroupMLists> lists);
    }

    public interface Presenter extends BasePresenter{
        void requestTaskInfo(String taskId);

        void requestReplyTask(String taskId, String content);

        void requestCompleteTask(String taskId);

        void requestDelTask(String taskId);

        void requestReplyTaskList(String taskId, String page, String pageSize);

        /**
         * Unlike the other requests, an edit has no dedicated success callback in View.
         */
        void requestEditTask(String taskId, String endTime, String title, String content);
    }
}
