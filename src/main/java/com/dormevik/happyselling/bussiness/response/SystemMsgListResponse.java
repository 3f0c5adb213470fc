/*
 * Response wrapper holding a list of SystemMsg entries in the IMList field; the setter stores the
 * given list reference as is, including null.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.SystemMsg;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class SystemMsgListResponse extends Response {
    private List<SystemMsg> IMList;

    public List<SystemMsg> getIMList() {
        return IMList;
    }

    public void setIMList(List<SystemMsg> IMList) {
        this.IMList = IMList;
    }
}
