/*
 * A paged request body with Page, ShowCount, Date and Oid strings, set through setters only.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class LastWeekRequest extends Request {
    private String Page;
    private String ShowCount;
    /**
     * Date is text, so the caller formats it before setting; no parsing or checking happens here.
     */
    private String Date;
    private String Oid;

    public void setPage(String Page) {
        this.Page = Page;
    }

    public void setShowCount(String ShowCount) {
        this.ShowCount = ShowCount;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }
}
