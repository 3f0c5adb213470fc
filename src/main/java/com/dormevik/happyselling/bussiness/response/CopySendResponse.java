/*
 * Extends Response with a list of CopySend entries under shenqing.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CopySend;
import com.dormevik.happyselling.model.Response;

import java.util.List;

/**
 * 类的功能描述：抄送
 */
public class CopySendResponse extends Response{

    private List<CopySend> shenqing;

    public List<CopySend> getShenqing() {
        return shenqing;
    }

    /**
     * Keeps the caller's list itself, with no copy and no null check.
     */
    public void setShenqing(List<CopySend> shenqing) {
        this.shenqing = shenqing;
    }

}
