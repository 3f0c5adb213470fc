/*
 * Request subclass carrying Custid and Types as strings.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CommunicationRequest extends Request {

    private String Custid;
    private String Types;

    public String getCustid() {
        return Custid;
    }

    /**
     * The field is reached through this. because the parameter has the same name.
     */
    public void setCustid(String Custid) {
        this.Custid = Custid;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String Types) {
        this.Types = Types;
    }
}
