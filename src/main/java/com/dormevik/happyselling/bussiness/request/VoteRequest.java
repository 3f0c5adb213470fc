/*
 * Holds Page, ShowCount and an IMGroupOid on a Request, all as strings that their setters store
 * unchanged.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class VoteRequest extends Request {

    /**
     * Page and ShowCount stay text, and nothing here parses or bounds them.
     */
    private String Page;
    private String ShowCount;
    private String IMGroupOid;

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

    public String getIMGroupOid() {
        return IMGroupOid;
    }

    public void setIMGroupOid(String IMGroupOid) {
        this.IMGroupOid = IMGroupOid;
    }
}
