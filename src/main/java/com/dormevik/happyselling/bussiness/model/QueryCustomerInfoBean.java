/*
 * Holds a company's customer details as public string fields that callers read and write directly,
 * with no accessors. It also holds three lists: changelist, gudonglist and renyuanlist. The nested
 * classes below declare record shapes with the same kind of public string fields.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.bussiness.request.SaveCustomerRequest;

import java.util.List;

public class QueryCustomerInfoBean {
    public String   Boss;
    public String   BossPhone;
    public String   CusNumber;
    public String   CusTurnover;
    public String   WeiXin;
    public String   address;
    public String   areaCode;
    public String   areaName;
    public String   businessStatus;
    public String   bussiness;
    public String   bussinessDes;
    public String   cerValidityPeriod;
    /**
     * All three lists take element types from SaveCustomerRequest, not from the nested classes
     * declared below. Editing those below therefore changes nothing about what these lists hold.
     */
    public List<SaveCustomerRequest.changelist> changelist;
    public String   companyCode;
    public String   companyKey;
    public String   companyName;
    public String   companyType;
    public String   creditCode;
    public String   email;
    public String   faRen;
    public List<SaveCustomerRequest.gudonglist> gudonglist;
    public String   issueTime;
    public String   phone;
    public List<SaveCustomerRequest.renyuanlist> renyuanlist;
    public String   webSite;

    public static class changelist {
        public String   After;
        public String   Bdate;
        public String   Before;
        public String   Btype;
        public String   No;
    }

    public static class gdList {
        public String   GName;
        public String   Gid;
        public String   ReBdate;
        public String   ReMoney;
        public String   ReType;
        public String   ShiBdate;
        public String   ShiMoney;
        public String   ShiType;
    }

    public static class memberList {
        public String   Jobs;
        public String   Name;
        public String   Oid;
    }
}
