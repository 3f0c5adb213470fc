/*
 * Extends Response with a list of daofang entries under daofang.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.daofang;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class ContractListResponse extends Response{

    private List<daofang> daofang;

    public List<daofang> getDaofang() {
        return daofang;
    }

    /**
     * Stores the list as given, null included.
     */
    public void setDaofang(List<daofang> daofang) {
        this.daofang = daofang;
    }
}
