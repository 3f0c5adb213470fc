/*
 * Response wrapper carrying a single Update model object, stored and returned by reference through
 * its getter and setter.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Update;
import com.dormevik.happyselling.model.Response;

public class UpdateResponse extends Response {
    private Update Update;

    public Update getUpdate() {
        return Update;
    }

    public void setUpdate(Update update) {
        Update = update;
    }
}
