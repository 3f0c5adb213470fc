/*
 * A single Date string choosing which historical data to fetch; its format is not checked here.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 帮助管理员获取历史业务数据
 */

public class ManageDataRequest extends Request{
    private String Date;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
