/*
 * Holds finished and planned work text, a Status, a PersonIds string and a list of ImagesBean
 * (each wrapping one Img), all through plain getters and setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;
import java.util.List;

/** worklog/save body */
public class LogSaveRequest extends Request {

    private String Finish_work;
    private String Plan_work;
    private String Status;
    /**
     * PersonIds is a single String, so several ids must be joined into one text by the caller
     * before setting.
     */
    private String PersonIds;
    private List<ImagesBean> Images;

    public String getFinish_work() {
        return Finish_work;
    }

    public void setFinish_work(String finish_work) {
        this.Finish_work = finish_work;
    }

    public String getPlan_work() {
        return Plan_work;
    }

    public void setPlan_work(String plan_work) {
        this.Plan_work = plan_work;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getPersonIds() {
        return PersonIds;
    }

    public void setPersonIds(String personIds) {
        this.PersonIds = personIds;
    }

    public List<ImagesBean> getImages() {
        return Images;
    }

    /**
     * Stores the caller's list itself, and getImages returns that same list, so edits made through
     * either side show in both.
     */
    public void setImages(List<ImagesBean> images) {
        this.Images = images;
    }

    public static class ImagesBean implements java.io.Serializable {
        private String Img;

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            this.Img = img;
        }
    }
}
