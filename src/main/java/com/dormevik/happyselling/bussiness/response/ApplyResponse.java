/*
 * Extends Response with a list of Apply entries under shenqing.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Apply;
import com.dormevik.happyselling.model.Response;

import java.util.List;

/**
 * 类的功能描述：申请
 */
public class ApplyResponse extends Response{

    private List<Apply> shenqing;

    public List<Apply> getShenqing() {
        return shenqing;
    }

    /**
     * Keeps the caller's list itself, so later edits to it show through getShenqing.
     */
    public void setShenqing(List<Apply> shenqing) {
        this.shenqing = shenqing;
    }

}
