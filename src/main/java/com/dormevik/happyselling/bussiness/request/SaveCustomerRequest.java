/*
 * Models a customer record to save as a Request whose data sits in public fields, read and written
 * directly because there are no accessors. Flat text fields are followed by three lists. Their
 * element types are the nested changelist, gudonglist and renyuanlist classes, each a bundle of
 * public string fields.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

import java.util.List;

public class SaveCustomerRequest extends Request {

    public String Oid;
    public String Registration;
    public String RegistrationAddress;
    public String RegistrationOrgan;
    public String LegalPerson;
    /**
     * RegisterMoney, CusTurnover and the date fields are strings, so any numeric or date form is
     * kept exactly as supplied.
     */
    public String RegisterMoney;
    public String ByIndustry;
    public String BusinessScope;
    public String Organization;
    public String BusinessDate;
    public String BusinessTerm;
    public String CreateDate;
    public String CusAddressDescr;
    public String CusDescr;
    public String CusEmail;
    public String CusName;
    public String CusNumber;
    public String CusLeiXing;
    public String CusPhone;
    public String CusTurnover;
    public String CusTypewrs;
    public String CusWebSite;
    public String CreditCode;
    /**
     * The field and its element type share the name changelist. Java keeps field names and type
     * names apart, so both resolve.
     */
    public List<changelist> changelist;
    public String guanlian;
    public List<gudonglist> gudonglist;
    public List<renyuanlist> renyuanlist;
    public String Boss;
    public String BossPhone;
    public String WeiXin;
    public String DecisionMaker;
    public String DecisionMakertwo;
    public String DecisionMakerPhone;
    public String DecisionMakerPhonetwo;
    public String DecisionMakerWeiXin;
    public String DecisionMakerWeiXintwo;

    /**
     * The nested classes are static, so elements can be built with new
     * SaveCustomerRequest.changelist() and need no outer instance.
     */
    public static class changelist {
        public String No;
        public String Bdate;
        public String Before;
        public String Btype;
        public String After;
    }

    public static class gudonglist {
        public String Gid;
        public String ShiMoney;
        public String ReMoney;
        public String ReType;
        public String ReBdate;
        public String ShiType;
        public String ShiBdate;
        public String GName;
    }

    public static class renyuanlist {
        public String Jobs;
        public String Oid;
        public String Name;
    }
}
