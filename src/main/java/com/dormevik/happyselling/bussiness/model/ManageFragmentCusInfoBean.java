/*
 * Holds one customer row for a paged list: name, address text, a type string, an id and the IsLast
 * marker. Every value is a String, and nothing here checks or converts them.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ManageFragmentCusInfoBean extends Entity {
    private String IsLast;   // 1是最后一条
    private String CusName;
    private String CusAddressDescr;
    private String CusTypewrs;
    private String Custid;

    public String getIsLast() {
        return IsLast;
    }

    /**
     * Each setter's parameter is a lower-case form of the field name, which is what lets the bare
     * assignment reach the field. Matching the case exactly would turn it into a self-assignment.
     */
    public void setIsLast(String isLast) {
        IsLast = isLast;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getCusAddressDescr() {
        return CusAddressDescr;
    }

    public void setCusAddressDescr(String cusAddressDescr) {
        CusAddressDescr = cusAddressDescr;
    }

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
    }

    public String getCusTypewrs() {
        return CusTypewrs;
    }

    public void setCusTypewrs(String cusTypewrs) {
        CusTypewrs = cusTypewrs;
    }
}
