/*
 * Extends Response with a list of CustomerCount entries under CustomerCount.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CustomerCount;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class CustomerGroupResponse extends Response{
    /**
     * The field and its element type share one name, and Java tells them apart by context; the
     * setter keeps the list itself.
     */
    private List<CustomerCount> CustomerCount;

    public List<CustomerCount> getCustomerCount() {
        return CustomerCount;
    }

    public void setCustomerCount(List<CustomerCount> CustomerCount) {
        this.CustomerCount = CustomerCount;
    }
}
