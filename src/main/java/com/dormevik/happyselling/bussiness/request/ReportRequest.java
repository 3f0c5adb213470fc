/*
 * Holds an Oid, Mobile, Content and a list of Img items on a Request. Each setter returns the same
 * object, so a caller can chain the calls.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.bussiness.model.Img;
import com.dormevik.happyselling.model.Request;

import java.util.List;

public class ReportRequest extends Request {

    String Oid;
    String Mobile;
    String Content;
    List<Img> Images;

    public String getOid() {
        return Oid;
    }

    /**
     * Returning this lets calls chain, for example new ReportRequest().setOid(a).setMobile(b). The
     * order of the calls does not matter.
     */
    public ReportRequest setOid(String Oid) {
        this.Oid = Oid;
        return this;
    }

    public String getMobile() {
        return Mobile;
    }

    public ReportRequest setMobile(String Mobile) {
        this.Mobile = Mobile;
        return this;
    }

    public String getContent() {
        return Content;
    }

    public ReportRequest setContent(String Content) {
        this.Content = Content;
        return this;
    }

    public List<Img> getImages() {
        return Images;
    }

    public ReportRequest setImages(List<Img> Images) {
        this.Images = Images;
        return this;
    }
}
