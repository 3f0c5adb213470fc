/*
 * Holds one Title string as its only field, set through a setter.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SmallStationSearchRequest extends Request {
    private String Title;

    public void setTitle(String v) {
        Title = v;
    }
}
