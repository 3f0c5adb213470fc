/*
 * Holds a Tid and a TimeC string for the details lookup; both are plain String fields with no
 * defaults, so an unset one stays null.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 展示列表查看详细请求
 */

public class CustomerListDetailsRequest extends Request {

    private String Tid;//人员id

    private String TimeC;//更新类型

    public String getTid() {
        return Tid;
    }

    public void setTid(String tid) {
        Tid = tid;
    }

    public String getTimeC() {
        return TimeC;
    }

    public void setTimeC(String timeC) {
        TimeC = timeC;
    }

}
