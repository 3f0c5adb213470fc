/*
 * Carries Tid and types for loading groups, the same two fields as the customer group query
 * request. Neither String has its allowed values checked.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 群组加载请求
 */
public class LoadGroupReguest extends Request {

    private String Tid;
    private String types;

    public String getTid() {
        return Tid;
    }

    public void setTid(String tid) {
        Tid = tid;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
