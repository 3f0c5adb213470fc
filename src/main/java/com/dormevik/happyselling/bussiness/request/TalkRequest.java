/*
 * Carries Page, ShowCount, Oid and Status on a Request, all as strings with no checks.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class TalkRequest extends Request {

    /**
     * Page and ShowCount are text: a caller passing "1" and "20" gets those same strings back,
     * since nothing here parses them.
     */
    private String Page;
    private String ShowCount;
    private String Oid;
    private String Status;

    public String getPage() {
        return Page;
    }

    public void setPage(String Page) {
        this.Page = Page;
    }

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String ShowCount) {
        this.ShowCount = ShowCount;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
