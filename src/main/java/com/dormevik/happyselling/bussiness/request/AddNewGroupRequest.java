/*
 * Request subclass with one string, Name.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class AddNewGroupRequest extends Request {

    private String Name;

    public String getName() {
        return Name;
    }

    /**
     * Parameter and field share a name, so this. selects the field.
     */
    public void setName(String Name) {
        this.Name = Name;
    }
}
