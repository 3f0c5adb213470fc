/*
 * Extends Response with a list of CustomerGroupManager entries under typewr.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CustomerGroupManager;
import com.dormevik.happyselling.model.Response;

import java.util.List;

/**
 * 类的功能描述：客户分组管理列表
 */
public class CustomerGroupManagerResponse extends Response{
    /**
     * Same field name as in AddGroupResponse, but here the elements are CustomerGroupManager, not
     * typewr.
     */
    private List<CustomerGroupManager> typewr;

    public List<CustomerGroupManager> getTypewr() {
        return typewr;
    }

    public void setTypewr(List<CustomerGroupManager> typewr) {
        this.typewr = typewr;
    }
}
