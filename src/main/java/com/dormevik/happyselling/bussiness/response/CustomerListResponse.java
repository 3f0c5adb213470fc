/*
 * Wraps a list of Customer objects with a getter and setter. The list is stored and returned
 * without copying.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.bussiness.model.Customer;
import java.util.List;

public class CustomerListResponse extends Response {

    private List<Customer> Customers;

    public List<Customer> getCustomers() {
        return Customers;
    }

    public void setCustomers(List<Customer> customers) {
        this.Customers = customers;
    }
}
