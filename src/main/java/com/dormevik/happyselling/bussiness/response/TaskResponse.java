/*
 * Response wrapper carrying a list of Task model objects under the field Task; the getter and
 * setter pass the same list reference back and forth unchanged.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Task;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class TaskResponse extends Response {
    private List<Task> Task;

    public List<com.dormevik.happyselling.bussiness.model.Task> getTask() {
        return Task;
    }

    public void setTask(List<com.dormevik.happyselling.bussiness.model.Task> task) {
        Task = task;
    }
}
