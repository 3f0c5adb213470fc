/*
 * Holds one Name string as its only field, settable only.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SearchColleagueRequest extends Request {
    private String Name;

    public void setName(String Name) {
        this.Name = Name;
    }
}
