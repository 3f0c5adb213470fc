/*
 * Request subclass holding Date, Page, ShowCount and Uid as strings, with void setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CalendarAllListRequest extends Request {
    private String Date;
    private String Page;
    private String ShowCount;
    private String Uid;

    public String getDate() {
        return Date;
    }

    /**
     * The date is kept as given; no format is checked or parsed here.
     */
    public void setDate(String date) {
        Date = date;
    }

    public String getPage() {
        return Page;
    }

    /**
     * Page is also text, so paging numbers are passed as strings.
     */
    public void setPage(String page) {
        Page = page;
    }

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String showCount) {
        ShowCount = showCount;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }
}
