/*
 * Carries a status code, a remark and a list of ResultsBean entries, each a Bdate with a Status
 * string. It extends Entity rather than Response and declares Scode and Remark itself, with
 * getters and setters for every field.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Entity;
import java.util.List;

/** schedule/HD reply: the days of the month that have entries */
public class CalendarResponse extends Entity {

    private String Scode;
    private String Remark;
    private List<ResultsBean> Results;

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

    public List<ResultsBean> getResults() {
        return Results;
    }

    public void setResults(List<ResultsBean> results) {
        this.Results = results;
    }

    /**
     * Each entry is one date and its status, both left as the strings received.
     */
    public static class ResultsBean implements java.io.Serializable {
        private String Bdate;
        private String Status;

        public String getBdate() {
            return Bdate;
        }

        public void setBdate(String bdate) {
            this.Bdate = bdate;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            this.Status = status;
        }
    }
}
