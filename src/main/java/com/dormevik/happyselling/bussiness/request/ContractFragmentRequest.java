/*
 * Request subclass carrying ShowCount and LastOid as strings.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ContractFragmentRequest extends Request {
    private String ShowCount;

    private String LastOid;

    public String getShowCount() {
        return ShowCount;
    }

    /**
     * this. is needed here, while setLastOid avoids it by naming its parameter lastOid.
     */
    public void setShowCount(String ShowCount) {
        this.ShowCount = ShowCount;
    }

    public String getLastOid() {
        return LastOid;
    }

    public void setLastOid(String lastOid) {
        LastOid = lastOid;
    }
}
