/*
 * A request body for editing a group: IMGroupOid, Name, Content and Img strings, all through plain
 * getters and setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class GroupEditRequest extends Request {
    /**
     * Fields left unset stay null, so a caller that sets only a new Name leaves the other three
     * null in this object.
     */
    private String IMGroupOid;
    private String Name;
    private String Content;
    private String Img;

    public String getIMGroupOid() {
        return IMGroupOid;
    }

    public void setIMGroupOid(String IMGroupOid) {
        this.IMGroupOid = IMGroupOid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }
}
