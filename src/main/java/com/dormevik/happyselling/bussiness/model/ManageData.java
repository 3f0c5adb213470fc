/*
 * Collects a management summary payload: two int login counters, one WorkLog object and five lists
 * of DepLogin, Card, UserSignLog, ZLH and ManageCustomer items. There is no logic. The lists start
 * as null and are held by reference. The two ints start at 0, so an unset counter cannot be told
 * apart from a real zero.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class ManageData extends Entity {

    /**
     * These are ints, not Strings like most counts in this package. They need no parsing, but they
     * default to 0 when never set.
     */
    private int LoginCount;
    private int UnLoginCount;
    /**
     * Each field shares its simple name with its type. In expressions inside this class such a
     * name is read as the field, so static members of those types would need a fully qualified
     * name here.
     */
    private WorkLog WorkLog;

    private List<DepLogin> DepLogin;

    private List<Card> Card;

    private List<UserSignLog> UserSignLog;

    private List<ZLH> ZLH;

    /**
     * The field is named Customer but typed ManageCustomer. Its getter and setter follow the field
     * name, not the type.
     */
    private List<ManageCustomer> Customer;


    public int getLoginCount() {
        return LoginCount;
    }

    public void setLoginCount(int LoginCount) {
        this.LoginCount = LoginCount;
    }

    public int getUnLoginCount() {
        return UnLoginCount;
    }

    public void setUnLoginCount(int UnLoginCount) {
        this.UnLoginCount = UnLoginCount;
    }

    public List<DepLogin> getDepLogin() {
        return DepLogin;
    }

    public void setDepLogin(List<DepLogin> DepLogin) {
        this.DepLogin = DepLogin;
    }

    public WorkLog getWorkLog() {
        return WorkLog;
    }

    public void setWorkLog(WorkLog WorkLog) {
        this.WorkLog = WorkLog;
    }

    public List<ZLH> getZLH() {
        return ZLH;
    }

    public void setZLH(List<ZLH> ZLH) {
        this.ZLH = ZLH;
    }

    public List<Card> getCard() {
        return Card;
    }

    public void setCard(List<Card> Card) {
        this.Card = Card;
    }

    public List<UserSignLog> getUserSignLog() {
        return UserSignLog;
    }

    public void setUserSignLog(List<UserSignLog> UserSignLog) {
        this.UserSignLog = UserSignLog;
    }

    public List<ManageCustomer> getCustomer() {
        return Customer;
    }

    public void setCustomer(List<ManageCustomer> Customer) {
        this.Customer = Customer;
    }

}
