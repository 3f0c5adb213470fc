/*
 * Mutable reply holding a status code Scode, a Remark and a list of entries, each with a Name, an
 * avatar, text, a date and an IsLast string; every field has a plain getter and setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;
import java.util.List;

/** schedule/CommentList reply */
public class SchduleFeedBackBean extends Entity {

    /**
     * Scode and Remark are kept as strings, with no check on their content.
     */
    private String Scode;
    private String Remark;
    /**
     * Results stays null until set, and the getter returns the stored list itself, so edits made
     * through it change this object.
     */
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

    /**
     * Stores the given list reference without copying it, so later changes by the caller show up
     * here.
     */
    public void setResults(List<ResultsBean> results) {
        this.Results = results;
    }

    /**
     * The nested entry is Serializable but, unlike the outer class, not an Entity.
     */
    public static class ResultsBean implements java.io.Serializable {
        private String Name;
        private String Headimg;
        private String Content;
        private String Bdate;
        /**
         * IsLast is text, not a boolean, and nothing in this class checks its value.
         */
        private String IsLast;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getHeadimg() {
            return Headimg;
        }

        public void setHeadimg(String headimg) {
            this.Headimg = headimg;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            this.Content = content;
        }

        public String getBdate() {
            return Bdate;
        }

        public void setBdate(String bdate) {
            this.Bdate = bdate;
        }

        public String getIsLast() {
            return IsLast;
        }

        public void setIsLast(String isLast) {
            this.IsLast = isLast;
        }
    }
}
