/*
 * Entity subclass that groups one detail record (view) with a list of SpyjBean entries (spyj) and
 * a list of CsBean entries (cs). The three nested classes are static, so each can be built on its
 * own and then attached through setView, setSpyj or setCs. Every field in them is a String, so
 * dates, day counts and states arrive as text, and any parsing or comparison is left to callers.
 * The setters keep the given objects by reference without copying, and all three fields stay null
 * until set.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

/**
 * 出差申请数据类
 */

public class chuchaisq extends Entity{

    /**
     * view starts null, so check getView() for null before reading fields through it.
     */
    private ViewBean view;
    /**
     * Both lists are null, not empty, until their setters run, so iterate only after a null check.
     * The caller's list object is kept as is, so later changes to it show through getSpyj and
     * getCs.
     */
    private List<SpyjBean> spyj;
    private List<CsBean> cs;

    public ViewBean getView() {
        return view;
    }

    public void setView(ViewBean view) {
        this.view = view;
    }

    public List<SpyjBean> getSpyj() {
        return spyj;
    }

    public void setSpyj(List<SpyjBean> spyj) {
        this.spyj = spyj;
    }

    public List<CsBean> getCs() {
        return cs;
    }

    public void setCs(List<CsBean> cs) {
        this.cs = cs;
    }

    /**
     * Flat detail record in which Headimg, Nickname and Rightname appear twice, once plain and
     * once with the Sp prefix. The two sets are separate fields and are never filled from each
     * other.
     */
    public static class ViewBean {

        private String Oid;
        private String BAccountOid;
        private String BDate;
        /**
         * BeginDate/EndDate and ksDate/jsDate are two independent pairs of date strings. Setting
         * one pair does not touch the other, so display code must read the pair its source
         * actually filled.
         */
        private String BeginDate;
        private String CAddress;
        /**
         * CDays is text, so a value such as "3" must be parsed before arithmetic. Integer.parseInt
         * throws NumberFormatException on a null or blank value.
         */
        private String CDays;
        private String CEvent;
        /**
         * CsAccountNames and CsAccountOids are single Strings, separate from the outer cs list.
         * Nothing here keeps the names, the ids and that list in step, so a change to one must be
         * mirrored by the caller.
         */
        private String CsAccountNames;
        private String CsAccountOids;
        private String DName;
        private String EndDate;
        private String GOid;
        private String Headimg;
        private String Nickname;
        private String Rightname;
        private String SpAccountOid;
        private String SpHeadimg;
        private String SpNickname;
        private String SpRightname;
        /**
         * State and spState are distinct fields whose getters differ only by the Sp part
         * (getState, getSpState). Mixing them up reads the wrong value without any error.
         */
        private String State;
        private String spState;
        private String SpType;
        private String SpNames;
        private String jsDate;
        private String ksDate;
        private String SpContent;
        private String SpJG;

        /**
         * The accessors are listed in a different order from the fields, but each maps one to one
         * onto the field of the same name.
         */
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

        public String getSpNames() {
            return SpNames;
        }

        public void setSpNames(String spNames) {
            SpNames = spNames;
        }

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

        public String getCAddress() {
            return CAddress;
        }

        public void setCAddress(String CAddress) {
            this.CAddress = CAddress;
        }

        public String getCDays() {
            return CDays;
        }

        public void setCDays(String CDays) {
            this.CDays = CDays;
        }

        public String getCEvent() {
            return CEvent;
        }

        public void setCEvent(String CEvent) {
            this.CEvent = CEvent;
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

        public String getSpState() {
            return spState;
        }

        public void setSpState(String spState) {
            this.spState = spState;
        }

        public String getSpType() {
            return SpType;
        }

        public void setSpType(String SpType) {
            this.SpType = SpType;
        }
    }

    /**
     * One entry of the outer spyj list, with its own Oid, account id, name fields, content, date
     * and type. It shares field names with the Sp-prefixed fields of ViewBean but is filled
     * separately.
     */
    public static class SpyjBean {

        private String Oid;
        private String SpAccountOid;
        private String Nickname;
        private String Rightname;
        private String SpContent;
        /**
         * SpDate is text with no format fixed here. Sorting entries by it compares strings
         * character by character, so "10" sorts before "9" unless values share one fixed-width
         * format.
         */
        private String SpDate;
        private String SpType;
        private String Headimg;

        public String getHeadimg() {
            return Headimg;
        }

        public void setHeadimg(String headimg) {
            Headimg = headimg;
        }

        public String getOid() {
            return Oid;
        }

        public void setOid(String Oid) {
            this.Oid = Oid;
        }

        public String getSpAccountOid() {
            return SpAccountOid;
        }

        public void setSpAccountOid(String SpAccountOid) {
            this.SpAccountOid = SpAccountOid;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public String getRightname() {
            return Rightname;
        }

        public void setRightname(String Rightname) {
            this.Rightname = Rightname;
        }

        public String getSpContent() {
            return SpContent;
        }

        public void setSpContent(String SpContent) {
            this.SpContent = SpContent;
        }

        public String getSpDate() {
            return SpDate;
        }

        public void setSpDate(String SpDate) {
            this.SpDate = SpDate;
        }

        public String getSpType() {
            return SpType;
        }

        public void setSpType(String SpType) {
            this.SpType = SpType;
        }
    }

    /**
     * One entry of the outer cs list, carrying only an Oid plus the Nickname, Headimg and
     * Rightname fields.
     */
    public static class CsBean {

        private String Oid;
        private String Nickname;
        private String Headimg;
        private String Rightname;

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

        public String getOid() {
            return Oid;
        }

        public void setOid(String Oid) {
            this.Oid = Oid;
        }

        public String getRightname() {
            return Rightname;
        }

        public void setRightname(String Rightname) {
            this.Rightname = Rightname;
        }
    }
}
