/*
 * Holds one nested ViewBean, which carries all of the record's string fields; the outer object
 * only keeps a reference to it. view is null until setView stores a bean, and getView returns that
 * same instance, so edits made through it are seen by every later reader. ViewBean implements
 * Serializable and all of its fields are Strings, so its whole state can go through standard Java
 * serialization.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;

public class qingjiasq  extends Entity{
    /**
     * Starts null; getView returns null until setView has run.
     */
    private ViewBean view;

    public ViewBean getView() {
        return view;
    }

    /**
     * Stores the reference without copying; passing null clears the view.
     */
    public void setView(ViewBean view) {
        this.view = view;
    }

    /**
     * Being static, it can be created on its own as new qingjiasq.ViewBean(). No serialVersionUID
     * is declared, so the JVM derives one from the class structure; adding, removing or retyping a
     * field changes that value, and previously serialized ViewBean data then fails to deserialize
     * with an InvalidClassException.
     */
    public static class ViewBean implements Serializable{

        /**
         * BeginDate, EndDate and QDays are stored independently; nothing in this class computes
         * one from another or compares them, so each holds whatever its setter last received.
         */
        private String BAccountOid;
        private String BDate;
        private String BeginDate;
        private String CsAccountNames;
        private String CsAccountOids;
        private String DName;
        private String EndDate;
        private String GOid;
        private String Headimg;
        private String Nickname;
        private String Oid;
        private String QDays;
        private String QReason;
        private String QType;
        private String Rightname;
        private String SpAccountOid;
        private String SpHeadimg;
        private String SpNickname;
        private String SpRightname;
        private String State;

        public String getSpJG() {
            return SpJG;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment reaches the
         * field; if the parameter were renamed to exactly SpJG, this would assign the parameter to
         * itself and leave the field unchanged.
         */
        public void setSpJG(String spJG) {
            SpJG = spJG;
        }

        /**
         * Declared among the methods instead of with the other fields. Java lets any method of the
         * class use a field wherever it is declared, and since no field here has an initializer,
         * declaration order has no effect.
         */
        private String SpJG;

        public String getSpContent() {
            return SpContent;
        }

        public void setSpContent(String spContent) {
            SpContent = spContent;
        }

        private String SpContent;

        public String getOid() {
            return Oid;
        }

        public void setOid(String Oid) {
            this.Oid = Oid;
        }

        public String getBAccountOid() {
            return BAccountOid;
        }

        public void setBAccountOid(String BAccountOid) {
            this.BAccountOid = BAccountOid;
        }

        public String getBDate() {
            return BDate;
        }

        public void setBDate(String BDate) {
            this.BDate = BDate;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getCsAccountNames() {
            return CsAccountNames;
        }

        public void setCsAccountNames(String CsAccountNames) {
            this.CsAccountNames = CsAccountNames;
        }

        public String getCsAccountOids() {
            return CsAccountOids;
        }

        public void setCsAccountOids(String CsAccountOids) {
            this.CsAccountOids = CsAccountOids;
        }

        public String getDName() {
            return DName;
        }

        public void setDName(String DName) {
            this.DName = DName;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getGOid() {
            return GOid;
        }

        public void setGOid(String GOid) {
            this.GOid = GOid;
        }

        public String getHeadimg() {
            return Headimg;
        }

        public void setHeadimg(String Headimg) {
            this.Headimg = Headimg;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }



        public String getQDays() {
            return QDays;
        }

        public void setQDays(String QDays) {
            this.QDays = QDays;
        }

        public String getQReason() {
            return QReason;
        }

        public void setQReason(String QReason) {
            this.QReason = QReason;
        }

        public String getSpNames() {
            return SpNames;
        }

        public void setSpNames(String SpNames) {
            this.SpNames = SpNames;
        }

        private String SpNames;

        public String getQType() {
            return QType;
        }

        public void setQType(String QType) {
            this.QType = QType;
        }

        public String getRightname() {
            return Rightname;
        }

        public void setRightname(String Rightname) {
            this.Rightname = Rightname;
        }

        public String getSpAccountOid() {
            return SpAccountOid;
        }

        public void setSpAccountOid(String SpAccountOid) {
            this.SpAccountOid = SpAccountOid;
        }

        public String getSpHeadimg() {
            return SpHeadimg;
        }

        public void setSpHeadimg(String SpHeadimg) {
            this.SpHeadimg = SpHeadimg;
        }

        public String getSpNickname() {
            return SpNickname;
        }

        public void setSpNickname(String SpNickname) {
            this.SpNickname = SpNickname;
        }

        public String getSpRightname() {
            return SpRightname;
        }

        public void setSpRightname(String SpRightname) {
            this.SpRightname = SpRightname;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        /**
         * State and spState are two separate fields exposed as getState and getSpState; setting
         * one never updates the other.
         */
        public String getSpState() {
            return spState;
        }

        public void setSpState(String spState) {
            this.spState = spState;
        }
        private String spState;

        public String getSpType() {
            return SpType;
        }

        public void setSpType(String SpType) {
            this.SpType = SpType;
        }

        private String SpType;

    }
}
