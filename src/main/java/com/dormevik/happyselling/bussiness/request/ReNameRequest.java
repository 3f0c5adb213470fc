/*
 * Carries an Oid, a new Name and a FileType, all strings set through setters only.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ReNameRequest extends Request {
    private String Oid;
    private String Name;
    private String FileType;

    public void setOid(String value) {
        this.Oid = value;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public void setFileType(String value) {
        this.FileType = value;
    }
}
