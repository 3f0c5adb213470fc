/*
 * Extends Response with a list of Targets entries, read and written through a plain getter and
 * setter.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Targets;
import com.dormevik.happyselling.model.Response;

import java.util.List;

/**
 * 类的功能描述：添加任务目标完成的进度
 */
public class AddCompleteValueResponse extends Response{

    private List<Targets> Targets;

    public List<Targets> getTargets() {
        return Targets;
    }

    /**
     * Stores the passed list itself, not a copy, so a null or a later edit by the caller shows
     * through getTargets.
     */
    public void setTargets(List<Targets> Targets) {
        this.Targets = Targets;
    }
}
