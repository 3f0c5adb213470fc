/*
 * Request subclass holding a Custid, the text fields GName and GContent, and a list of Img objects
 * in Images.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.bussiness.model.Img;
import com.dormevik.happyselling.model.Request;

import java.util.List;

public class CommSummaryRequest extends Request {

    private String Custid;
    private String GContent;
    private String GName;

    private List<Img> Images;

    public List<Img> getImages() {
        return Images;
    }

    /**
     * The list reference is stored without copying, so the caller and this object share one list.
     */
    public void setImages(List<Img> images) {
        Images = images;
    }

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
    }

    public String getGName() {
        return GName;
    }

    /**
     * this. separates the field from the same-named parameter.
     */
    public void setGName(String GName) {
        this.GName = GName;
    }

    public String getGContent() {
        return GContent;
    }

    public void setGContent(String GContent) {
        this.GContent = GContent;
    }
}
