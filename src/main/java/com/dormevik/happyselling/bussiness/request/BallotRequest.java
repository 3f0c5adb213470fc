/*
 * A write-only request body for a ballot: ids, content, end time, type, hide flag, image and a
 * list of Options, each set by a plain setter.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.bussiness.model.Options;
import com.dormevik.happyselling.model.Request;
import java.util.List;

public class BallotRequest extends Request {
    private String Oid;
    private String IMGroupOid;
    private String Content;
    private String EndTime;
    private String Type;
    /**
     * Hide, Type and EndTime are Strings, so callers turn flags and times into text before setting
     * them.
     */
    private String Hide;
    private String Img;
    private List<Options> Options;

    public void setOid(String v) {
        this.Oid = v;
    }

    public void setIMGroupOid(String v) {
        this.IMGroupOid = v;
    }

    public void setContent(String v) {
        this.Content = v;
    }

    public void setEndTime(String v) {
        this.EndTime = v;
    }

    public void setType(String v) {
        this.Type = v;
    }

    public void setHide(String v) {
        this.Hide = v;
    }

    public void setImg(String v) {
        this.Img = v;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change what this request
     * carries.
     */
    public void setOptions(List<Options> v) {
        this.Options = v;
    }
}
