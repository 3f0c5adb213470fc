/*
 * A write-only request body with Name, Page, ShowCount and Type strings for a paged lookup.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CardDataRequest extends Request {
    private String Name;
    /**
     * Page and ShowCount are text, so page 2 with 10 rows is set as "2" and "10".
     */
    private String Page;
    private String ShowCount;
    private String Type;

    public void setName(String v) {
        Name = v;
    }

    public void setPage(String v) {
        Page = v;
    }

    public void setShowCount(String v) {
        ShowCount = v;
    }

    public void setType(String v) {
        Type = v;
    }
}
