/*
 * Request subclass combining a Name with the paging values ShowCount and Page, all strings set
 * through void setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CardSearchRequest extends Request {

    private String ShowCount;
    private String Page;
    private String Name;

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String ShowCount) {
        this.ShowCount = ShowCount;
    }

    public String getPage() {
        return Page;
    }

    /**
     * Page is text, so a page number must be passed as a string.
     */
    public void setPage(String Page) {
        this.Page = Page;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
