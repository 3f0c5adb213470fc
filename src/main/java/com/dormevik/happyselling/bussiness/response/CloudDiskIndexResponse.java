/*
 * Extends Response2, not Response, with one CloudDiskIndexBean under Data.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CloudDiskIndexBean;
import com.dormevik.happyselling.model.Response2;

public class CloudDiskIndexResponse extends Response2 {

    private CloudDiskIndexBean Data;

    public CloudDiskIndexBean getData() {
        return Data;
    }

    /**
     * Null is stored as given, and getData then returns null.
     */
    public void setData(CloudDiskIndexBean Data) {
        this.Data = Data;
    }

}
