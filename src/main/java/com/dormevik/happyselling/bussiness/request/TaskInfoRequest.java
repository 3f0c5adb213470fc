/*
 * Holds an Oid, Page, ShowCount and Content on a Request as plain strings. Each field is null
 * until set, and each setter stores its argument unchanged.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class TaskInfoRequest extends Request {
    private String Oid;
    /**
     * Page and ShowCount are strings, not numbers, and are not parsed here.
     */
    private String Page;
    private String ShowCount;
    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getPage() {
        return Page;
    }

    public void setPage(String page) {
        Page = page;
    }

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String showCount) {
        ShowCount = showCount;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }
}
