/*
 * Query input made of two strings, Tid and types, added to what Request supplies; both pass
 * through unchecked, so nothing here limits which values types may take.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 客户分组管理查询模型
 */

public class CustomerGroupManagerRequest extends Request{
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
