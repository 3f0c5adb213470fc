/*
 * Carries a Type and a Version string, both set only through setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class UpdateRequest extends Request {
    private String Type;
    private String Version;

    public void setType(String type) {
        Type = type;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
