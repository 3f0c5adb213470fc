/*
 * Holds one customer's detail record as many text properties plus four lists of nested records.
 * Each value is exposed through a plain getter and setter pair with no validation, conversion or
 * derived state. Every getter returns exactly what its setter last stored. Unset text fields and
 * lists read as null, and the int ids read as 0. The outer class and its four nested classes
 * implement Serializable, so an instance and its lists can go through Java serialization together
 * as long as the stored List implementations are serializable too; a nested class without
 * Serializable would make writing a filled list fail.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Fields keep capitalised names such as Custid and CusName. A reflection-based mapper such as Gson
 * uses field names by default, so renaming a field can change which data key it maps to.
 */
public class CustomerListDetailBean extends Entity implements Serializable {
    private String CusAddressDescr;
    /**
     * A primitive int, so a record whose id was never set reads as 0 rather than null, and a null
     * check cannot detect a missing id.
     */
    private int Custid;
    private String CusName;
    private String CusPhone;
    private String Boss;
    private String BossPhone;
    private String WeiXin;
    private String CusWebSite;
    private String CusEmail;
    private String CusNumber;
    private String CusTypewrs;
    private String DecisionMaker;
    private String DecisionMakerPhone;
    private String DecisionMakerWeiXin;
    private String LegalPerson;
    /**
     * Money values are kept as text, not numbers, so any arithmetic needs the caller to parse
     * them; nothing here rounds or reformats them.
     */
    private String RegisterMoney;
    private String Registration;
    private String Organization;
    /**
     * Turnover is text as well and is stored exactly as given.
     */
    private String CusTurnover;
    private String CreditCode;
    private String CusLeiXing;
    private String ByIndustry;
    private String BusinessTerm;
    private String RegistrationAddress;
    private String BusinessDate;
    private String RegistrationOrgan;
    private String BusinessScope;
    private String TimeC;
    private String CreateDate;
    /**
     * This is a second set of decision-maker fields, together with the phone and WeiXin fields
     * below. It is stored separately from DecisionMaker, DecisionMakerPhone and
     * DecisionMakerWeiXin, so setting one set never changes the other.
     */
    private String DecisionMakertwo;
    private String DecisionMakerPhonetwo;
    private String DecisionMakerWeiXintwo;
    /**
     * The four lists stay null until their setters run. Callers that iterate them without a null
     * check will throw on a record that never had them set.
     */
    private List<FenleiBean> fenlei;
    private List<GudongBean> gudong;
    private List<ChengyuanBean> chengyuan;
    private List<BiangengBean> biangeng;

    public int getCustid() {
        return Custid;
    }

    public void setCustid(int Custid) {
        this.Custid = Custid;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getCusPhone() {
        return CusPhone;
    }

    public void setCusPhone(String CusPhone) {
        this.CusPhone = CusPhone;
    }

    public String getCusAddressDescr() {
        return CusAddressDescr;
    }

    public void setCusAddressDescr(String cusAddressDescr) {
        CusAddressDescr = cusAddressDescr;
    }

    public String getBoss() {
        return Boss;
    }

    public void setBoss(String Boss) {
        this.Boss = Boss;
    }

    public String getBossPhone() {
        return BossPhone;
    }

    public void setBossPhone(String BossPhone) {
        this.BossPhone = BossPhone;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(String WeiXin) {
        this.WeiXin = WeiXin;
    }

    public String getCusWebSite() {
        return CusWebSite;
    }

    public void setCusWebSite(String CusWebSite) {
        this.CusWebSite = CusWebSite;
    }

    public String getCusEmail() {
        return CusEmail;
    }

    public void setCusEmail(String CusEmail) {
        this.CusEmail = CusEmail;
    }

    public String getCusTurnover() {
        return CusTurnover;
    }

    public void setCusTurnover(String cusTurnover) {
        CusTurnover = cusTurnover;
    }

    public String getCusNumber() {
        return CusNumber;
    }

    public void setCusNumber(String CusNumber) {
        this.CusNumber = CusNumber;
    }

    public String getCusTypewrs() {
        return CusTypewrs;
    }

    public void setCusTypewrs(String CusTypewrs) {
        this.CusTypewrs = CusTypewrs;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getDecisionMaker() {
        return DecisionMaker;
    }

    public void setDecisionMaker(String DecisionMaker) {
        this.DecisionMaker = DecisionMaker;
    }

    public String getDecisionMakerPhone() {
        return DecisionMakerPhone;
    }

    public void setDecisionMakerPhone(String DecisionMakerPhone) {
        this.DecisionMakerPhone = DecisionMakerPhone;
    }

    public String getDecisionMakerWeiXin() {
        return DecisionMakerWeiXin;
    }

    public void setDecisionMakerWeiXin(String DecisionMakerWeiXin) {
        this.DecisionMakerWeiXin = DecisionMakerWeiXin;
    }

    public String getDecisionMakertwo() {
        return DecisionMakertwo;
    }

    public void setDecisionMakertwo(String DecisionMakertwo) {
        this.DecisionMakertwo = DecisionMakertwo;
    }

    public String getDecisionMakerPhonetwo() {
        return DecisionMakerPhonetwo;
    }

    public void setDecisionMakerPhonetwo(String DecisionMakerPhonetwo) {
        this.DecisionMakerPhonetwo = DecisionMakerPhonetwo;
    }

    public String getDecisionMakerWeiXintwo() {
        return DecisionMakerWeiXintwo;
    }

    public void setDecisionMakerWeiXintwo(String DecisionMakerWeiXintwo) {
        this.DecisionMakerWeiXintwo = DecisionMakerWeiXintwo;
    }

    public String getLegalPerson() {
        return LegalPerson;
    }

    public void setLegalPerson(String LegalPerson) {
        this.LegalPerson = LegalPerson;
    }

    public String getRegisterMoney() {
        return RegisterMoney;
    }

    public void setRegisterMoney(String RegisterMoney) {
        this.RegisterMoney = RegisterMoney;
    }

    public String getRegistration() {
        return Registration;
    }

    public void setRegistration(String Registration) {
        this.Registration = Registration;
    }

    public String getOrganization() {
        return Organization;
    }

    public void setOrganization(String Organization) {
        this.Organization = Organization;
    }

    public String getCreditCode() {
        return CreditCode;
    }

    public void setCreditCode(String CreditCode) {
        this.CreditCode = CreditCode;
    }

    public String getCusLeiXing() {
        return CusLeiXing;
    }

    public void setCusLeiXing(String CusLeiXing) {
        this.CusLeiXing = CusLeiXing;
    }

    public String getByIndustry() {
        return ByIndustry;
    }

    public void setByIndustry(String ByIndustry) {
        this.ByIndustry = ByIndustry;
    }

    public String getBusinessTerm() {
        return BusinessTerm;
    }

    public void setBusinessTerm(String BusinessTerm) {
        this.BusinessTerm = BusinessTerm;
    }

    public String getRegistrationAddress() {
        return RegistrationAddress;
    }

    public void setRegistrationAddress(String RegistrationAddress) {
        this.RegistrationAddress = RegistrationAddress;
    }

    public String getBusinessDate() {
        return BusinessDate;
    }

    public void setBusinessDate(String BusinessDate) {
        this.BusinessDate = BusinessDate;
    }

    public String getRegistrationOrgan() {
        return RegistrationOrgan;
    }

    public void setRegistrationOrgan(String RegistrationOrgan) {
        this.RegistrationOrgan = RegistrationOrgan;
    }

    public String getBusinessScope() {
        return BusinessScope;
    }

    public void setBusinessScope(String BusinessScope) {
        this.BusinessScope = BusinessScope;
    }

    public String getTimeC() {
        return TimeC;
    }

    public void setTimeC(String TimeC) {
        this.TimeC = TimeC;
    }

    /**
     * Returns the stored list object itself, not a copy, so a caller that adds or removes entries
     * changes this record's list too.
     */
    public List<FenleiBean> getFenlei() {
        return fenlei;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show up
     * here, and the same holds for the other three list setters.
     */
    public void setFenlei(List<FenleiBean> fenlei) {
        this.fenlei = fenlei;
    }

    public List<GudongBean> getGudong() {
        return gudong;
    }

    public void setGudong(List<GudongBean> gudong) {
        this.gudong = gudong;
    }

    public List<ChengyuanBean> getChengyuan() {
        return chengyuan;
    }

    public void setChengyuan(List<ChengyuanBean> chengyuan) {
        this.chengyuan = chengyuan;
    }

    public List<BiangengBean> getBiangeng() {
        return biangeng;
    }

    public void setBiangeng(List<BiangengBean> biangeng) {
        this.biangeng = biangeng;
    }

    /**
     * Pairs an int Oid with a Namew text. Like the outer class it is Serializable, so it can be
     * written as an element of the fenlei list.
     */
    public static class FenleiBean implements Serializable{
        private int Oid;
        private String Namew;

        public int getOid() {
            return Oid;
        }

        public void setOid(int Oid) {
            this.Oid = Oid;
        }

        public String getNamew() {
            return Namew;
        }

        public void setNamew(String Namew) {
            this.Namew = Namew;
        }
    }

    /**
     * Carries two parallel groups of three text fields, Re* and Shi*, each an amount, a date and a
     * type, plus a separate Bdate. The groups are independent, and nothing checks that they agree.
     */
    public static class GudongBean implements Serializable{
        private int Gid;
        private String GName;
        /**
         * Amounts are strings, so a value such as "100.5" is stored and returned unchanged and
         * never compared numerically here.
         */
        private String ReMoney;
        private String ReBdate;
        private String ReType;
        private String ShiMoney;
        private String ShiBdate;
        private String ShiType;
        private String Bdate;

        public int getGid() {
            return Gid;
        }

        public void setGid(int Gid) {
            this.Gid = Gid;
        }

        public String getGName() {
            return GName;
        }

        public void setGName(String GName) {
            this.GName = GName;
        }

        public String getReMoney() {
            return ReMoney;
        }

        public void setReMoney(String ReMoney) {
            this.ReMoney = ReMoney;
        }

        public String getReBdate() {
            return ReBdate;
        }

        public void setReBdate(String ReBdate) {
            this.ReBdate = ReBdate;
        }

        public String getReType() {
            return ReType;
        }

        public void setReType(String ReType) {
            this.ReType = ReType;
        }

        public String getShiMoney() {
            return ShiMoney;
        }

        public void setShiMoney(String ShiMoney) {
            this.ShiMoney = ShiMoney;
        }

        public String getShiBdate() {
            return ShiBdate;
        }

        public void setShiBdate(String ShiBdate) {
            this.ShiBdate = ShiBdate;
        }

        public String getShiType() {
            return ShiType;
        }

        public void setShiType(String ShiType) {
            this.ShiType = ShiType;
        }

        public String getBdate() {
            return Bdate;
        }

        public void setBdate(String Bdate) {
            this.Bdate = Bdate;
        }
    }

    /**
     * One entry of the chengyuan list, with a Names and Jobs text, a Bdate and two int ids that
     * read as 0 when unset.
     */
    public static class ChengyuanBean implements Serializable{
        private int Tid;
        private String Names;
        private String Jobs;
        private String Bdate;
        /**
         * This Custid is separate from the outer class's Custid. Nothing copies or compares them,
         * so an entry can carry a different value or 0.
         */
        private int Custid;

        public int getTid() {
            return Tid;
        }

        public void setTid(int Tid) {
            this.Tid = Tid;
        }

        public String getNames() {
            return Names;
        }

        public void setNames(String Names) {
            this.Names = Names;
        }

        public String getJobs() {
            return Jobs;
        }

        public void setJobs(String Jobs) {
            this.Jobs = Jobs;
        }

        public String getBdate() {
            return Bdate;
        }

        public void setBdate(String Bdate) {
            this.Bdate = Bdate;
        }

        public int getCustid() {
            return Custid;
        }

        public void setCustid(int Custid) {
            this.Custid = Custid;
        }
    }

    /**
     * One entry of the biangeng list, holding a before text and after text pair with a name and
     * two date strings.
     */
    public static class BiangengBean implements Serializable{
        private int Cid;
        /**
         * Bdate and CBdate are two independent strings; neither is derived from or checked against
         * the other.
         */
        private String Bdate;
        private String Cname;
        private String CBdate;
        /**
         * The before and after texts are stored as given. No difference is computed, and either
         * reads as null when unset.
         */
        private String BeforText;
        private String AfterText;

        public int getCid() {
            return Cid;
        }

        public void setCid(int Cid) {
            this.Cid = Cid;
        }

        public String getCname() {
            return Cname;
        }

        public void setCname(String Cname) {
            this.Cname = Cname;
        }

        public String getCBdate() {
            return CBdate;
        }

        public void setCBdate(String CBdate) {
            this.CBdate = CBdate;
        }

        public String getBeforText() {
            return BeforText;
        }

        public void setBeforText(String BeforText) {
            this.BeforText = BeforText;
        }

        public String getAfterText() {
            return AfterText;
        }

        public void setAfterText(String AfterText) {
            this.AfterText = AfterText;
        }

        public String getBdate() {
            return Bdate;
        }

        public void setBdate(String Bdate) {
            this.Bdate = Bdate;
        }
    }
}
