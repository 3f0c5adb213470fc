/*
 * Holds one nested ViewBean, and all of the data lives in that bean; the outer object only keeps
 * the reference to it. The view field starts null, so getView returns null until setView has
 * stored a bean, and callers must check for that before reading any field. getView hands back the
 * same ViewBean instance that was stored, so a change made through that reference shows up in
 * every later read. Inside ViewBean every field is a String with a plain getter and setter and no
 * checks, so blank or malformed values pass through exactly as given.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class peihesq extends Entity{
    /**
     * Null until setView runs; nothing here creates a default bean.
     */
    private ViewBean view;

    public ViewBean getView() {
        return view;
    }

    /**
     * Stores the reference as given, without copying, so the caller and this object share one
     * ViewBean; passing null clears it.
     */
    public void setView(ViewBean view) {
        this.view = view;
    }

    /**
     * Static nested class, so a ViewBean can be created without an enclosing peihesq instance, for
     * example new peihesq.ViewBean(), and then attached with setView.
     */
    public static class ViewBean {

        /**
         * All fields stay null until set. Pairs such as CsAccountNames and CsAccountOids, or
         * PAccountNames and PAccountOids, are separate strings, and nothing in this class links
         * one to the other, so each must be set on its own.
         */
        private String BAccountOid;
        private String BDate;
        private String CsAccountNames;
        private String CsAccountOids;
        private String DName;
        private String Descr;
        private String FqAccountName;
        private String FqAccountOid;
        private String GOid;
        private String Nickname;
        private String Oid;
        private String PAccountNames;
        private String PAccountOids;
        private String PEvent;
        private String PReason;
        private String PTarget;
        private String Rightname;
        private String SpAccountOid;
        private String SpContent;
        private String SpHeadimg;
        private String SpJG;
        private String SpNickname;
        private String SpRightname;
        private String SpType;
        private String ksDate;
        private String jsDate;

        public String getPAccountNames() {
            return PAccountNames;
        }

        public void setPAccountNames(String PAccountNames) {
            this.PAccountNames = PAccountNames;
        }

        public String getPAccountOids() {
            return PAccountOids;
        }

        public void setPAccountOids(String PAccountOids) {
            this.PAccountOids = PAccountOids;
        }

        public String getKsDate() {
            return ksDate;
        }

        public void setKsDate(String ksDate) {
            this.ksDate = ksDate;
        }

        public String getJsDate() {
            return jsDate;
        }

        public void setJsDate(String jsDate) {
            this.jsDate = jsDate;
        }

        /**
         * Declared between methods rather than with the other fields; Java resolves field
         * references regardless of declaration position, so getSpNames further down still reads
         * it.
         */
        private String SpNames;

        public String getSpJG() {
            return SpJG;
        }

        public void setSpJG(String spJG) {
            SpJG = spJG;
        }

        public String getSpContent() {
            return SpContent;
        }

        public void setSpContent(String spContent) {
            SpContent = spContent;
        }

        /**
         * kswDate is a separate field from ksDate and jsDate with its own accessor pair; setting
         * one leaves the others untouched.
         */
        private String kswDate;

        public String getKswDate() {
            return kswDate;
        }

        public void setKswDate(String kswDate) {
            this.kswDate = kswDate;
        }

        public String getOid() {
            return Oid;
        }

        /**
         * The parameter has the same name as the field, so the this qualifier is what makes the
         * assignment reach the field; without it the parameter would be assigned to itself.
         */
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

        public String getDescr() {
            return Descr;
        }

        public void setDescr(String Descr) {
            this.Descr = Descr;
        }

        public String getFqAccountName() {
            return FqAccountName;
        }

        public void setFqAccountName(String FqAccountName) {
            this.FqAccountName = FqAccountName;
        }

        public String getFqAccountOid() {
            return FqAccountOid;
        }

        public void setFqAccountOid(String FqAccountOid) {
            this.FqAccountOid = FqAccountOid;
        }

        public String getGOid() {
            return GOid;
        }

        public void setGOid(String GOid) {
            this.GOid = GOid;
        }



        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        /**
         * Headimg is distinct from SpHeadimg, and each has its own accessors, so updating one does
         * not touch the other.
         */
        private String Headimg;

        public String getHeadimg() {
            return Headimg;
        }

        public void setHeadimg(String Headimg) {
            this.Headimg = Headimg;
        }



        public String getPEvent() {
            return PEvent;
        }

        public void setPEvent(String PEvent) {
            this.PEvent = PEvent;
        }

        public String getPReason() {
            return PReason;
        }

        public void setPReason(String PReason) {
            this.PReason = PReason;
        }

        public String getPTarget() {
            return PTarget;
        }

        public void setPTarget(String PTarget) {
            this.PTarget = PTarget;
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



        /**
         * getState and getSpState read two different fields, State and spState, which are declared
         * further down; the names differ by more than case, so neither accessor pair affects the
         * other.
         */
        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getSpState() {
            return spState;
        }

        public void setSpState(String spState) {
            this.spState = spState;
        }

        public String getSpNames() {
            return SpNames;
        }

        public void setSpNames(String SpNames) {
            this.SpNames = SpNames;
        }

        private String State;

        private String spState;

        public String getSpType() {
            return SpType;
        }

        public void setSpType(String SpType) {
            this.SpType = SpType;
        }
    }
}
