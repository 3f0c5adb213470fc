/*
 * Request subclass carrying oid and spContent, the same pair as AgreeRequest without its state
 * field.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ApplyCancelRequest extends Request {

    private String oid;
    private String spContent;


    public String getOid() {
        return oid;
    }

    /**
     * Field and parameter share a name, so this. is required.
     */
    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSpContent() {
        return spContent;
    }

    public void setSpContent(String spContent) {
        this.spContent = spContent;
    }

}
