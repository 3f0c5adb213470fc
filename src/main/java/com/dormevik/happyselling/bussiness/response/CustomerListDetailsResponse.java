/*
 * Extends Response with one CustomerListDetailBean under customer.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CustomerListDetailBean;
import com.dormevik.happyselling.model.Response;

/**
 * 类的功能描述：客户详情信息
 */
public class CustomerListDetailsResponse extends Response{

    private CustomerListDetailBean customer;

    public CustomerListDetailBean getCustomer() {
        return customer;
    }

    /**
     * Stores the object itself, not a copy, and getCustomer returns null until this runs.
     */
    public void setCustomer(CustomerListDetailBean customer) {
        this.customer = customer;
    }

}
