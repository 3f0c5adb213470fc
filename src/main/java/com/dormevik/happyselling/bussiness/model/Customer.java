/*
 * Describes one customer: id, name and phone, a boss and two decision makers each with a phone, an
 * address text, a type value, an IsLast marker and an IsChoice flag. String fields are stored and
 * returned unchanged, so phone numbers carry whatever format was set. setChoice is the only setter
 * that returns the object.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Customer extends Entity {
    private String Custid;
    private String CusName;
    private String CusPhone;
    private String Boss;
    private String BossPhone;
    private String DecisionMaker;
    private String DecisionMakerPhone;
    private String DecisionMakertwo;
    private String DecisionMakerPhonetwo;
    private String CusAddressDescr;
    private String CusTypewrs;
    /**
     * IsLast is a String here, so a check against it is a text comparison, and an unset value is
     * null.
     */
    private String IsLast;
    /**
     * Defaults to false, so a freshly built Customer reads isChoice() as false until
     * setChoice(true) is called.
     */
    private boolean IsChoice;

    public boolean isChoice() {
        return IsChoice;
    }

    /**
     * Returns this instead of void, which lets a caller write list.add(new
     * Customer().setChoice(true)). Because the other setters return void, setChoice must be the
     * last call in such a chain.
     */
    public Customer setChoice(boolean choice) {
        IsChoice = choice;
        return this;
    }

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getCusPhone() {
        return CusPhone;
    }

    public void setCusPhone(String cusPhone) {
        CusPhone = cusPhone;
    }

    public String getBoss() {
        return Boss;
    }

    public void setBoss(String boss) {
        Boss = boss;
    }

    public String getBossPhone() {
        return BossPhone;
    }

    public void setBossPhone(String bossPhone) {
        BossPhone = bossPhone;
    }

    public String getDecisionMaker() {
        return DecisionMaker;
    }

    public void setDecisionMaker(String decisionMaker) {
        DecisionMaker = decisionMaker;
    }

    public String getDecisionMakerPhone() {
        return DecisionMakerPhone;
    }

    public void setDecisionMakerPhone(String decisionMakerPhone) {
        DecisionMakerPhone = decisionMakerPhone;
    }

    public String getDecisionMakertwo() {
        return DecisionMakertwo;
    }

    public void setDecisionMakertwo(String decisionMakertwo) {
        DecisionMakertwo = decisionMakertwo;
    }

    public String getDecisionMakerPhonetwo() {
        return DecisionMakerPhonetwo;
    }

    public void setDecisionMakerPhonetwo(String decisionMakerPhonetwo) {
        DecisionMakerPhonetwo = decisionMakerPhonetwo;
    }

    public String getCusAddressDescr() {
        return CusAddressDescr;
    }

    public void setCusAddressDescr(String cusAddressDescr) {
        CusAddressDescr = cusAddressDescr;
    }

    public String getCusTypewrs() {
        return CusTypewrs;
    }

    public void setCusTypewrs(String cusTypewrs) {
        CusTypewrs = cusTypewrs;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }
}
