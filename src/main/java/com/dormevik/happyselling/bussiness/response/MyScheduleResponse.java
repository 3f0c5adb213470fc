/*
 * Carries a status code, a remark and a list of MyScheduleBean results. Like CalendarResponse, it
 * extends Entity and declares Scode and Remark itself. The list is stored and returned as is,
 * without copying.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Entity;
import com.dormevik.happyselling.bussiness.model.MyScheduleBean;
import java.util.List;

/** schedule/My and schedule/AllList reply */
public class MyScheduleResponse extends Entity {

    private String Scode;
    private String Remark;
    private List<MyScheduleBean> Results;

    public String getScode() {
        return Scode;
    }

    public void setScode(String scode) {
        this.Scode = scode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public List<MyScheduleBean> getResults() {
        return Results;
    }

    public void setResults(List<MyScheduleBean> results) {
        this.Results = results;
    }
}
