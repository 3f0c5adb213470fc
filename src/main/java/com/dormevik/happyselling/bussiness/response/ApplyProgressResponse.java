/*
 * Extends Response with a list of ApplyProgress entries under shenqing, stored and returned as the
 * same list object.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ApplyProgress;
import com.dormevik.happyselling.model.Response;

import java.util.List;

/**
 * 类的功能描述：进展记录
 */
public class ApplyProgressResponse extends Response{

    private List<ApplyProgress> shenqing;

    public List<ApplyProgress> getShenqing() {
        return shenqing;
    }

    /**
     * There is no validation, and null is kept.
     */
    public void setShenqing(List<ApplyProgress> shenqing) {
        this.shenqing = shenqing;
    }

}
