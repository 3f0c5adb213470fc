/*
 * Page, ShowCount and Custid for fetching summary information. All three are Strings with no
 * defaults or parsing. A missing page stays null rather than falling back to a first page in this
 * class.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 汇总信息请求模型
 */

public class GatherInfoRequest extends Request{
    private String Page;
    private String ShowCount;
    private String  Custid;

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

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
    }
}
