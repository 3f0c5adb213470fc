/*
 * Holds the values for a paged list query as strings: page number, page size (ShowCount), a user
 * id and a type. All of them are set through setters only.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ManageFragmentCusListInfoRequest extends Request {
    private String Page;
    private String ShowCount;
    private String Uid;
    private String Type;

    public void setPage(String Page) {
        this.Page = Page;
    }

    public void setShowCount(String ShowCount) {
        this.ShowCount = ShowCount;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
