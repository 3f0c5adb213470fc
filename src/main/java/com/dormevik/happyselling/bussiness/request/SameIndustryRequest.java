/*
 * Carries a CompanyName, an IndustryCode and a Page on a Request, all as strings with no checks.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SameIndustryRequest extends Request {

    private String CompanyName;
    private String IndustryCode;
    /**
     * Page is text, not a number, so a value such as "2" is stored as written and never parsed
     * here.
     */
    private String Page;

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getIndustryCode() {
        return IndustryCode;
    }

    public void setIndustryCode(String IndustryCode) {
        this.IndustryCode = IndustryCode;
    }

    public String getPage() {
        return Page;
    }

    public void setPage(String Page) {
        this.Page = Page;
    }
}
