/*
 * Entity subclass pairing one detail record (view) with a list of TypeBean entries (type), each an
 * Oid and a Name. Unlike chuchaisq it has no spyj or cs lists; account names and ids appear only
 * as the CsAccountNames and CsAccountOids strings inside ViewBean. The nested classes are static,
 * so they can be built on their own and attached with setView and setType. All their fields are
 * Strings, so amounts and dates need parsing by callers.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

/**
 * 费用申请数据类
 */

public class feiyongsq extends Entity {
    /**
     * Both fields start null. setView and setType keep the caller's objects by reference, so later
     * edits to the passed list show through getType.
     */
    private ViewBean view;
    private List<TypeBean> type;

    public ViewBean getView() {
        return view;
    }

    public void setView(ViewBean view) {
        this.view = view;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    /**
     * Flat detail record with the same plain and Sp-prefixed Headimg, Nickname and Rightname
     * fields as chuchaisq.ViewBean, plus Sq-prefixed request fields and a type id and name.
     */
    public static class ViewBean {
        private String Oid;
        private String BAccountOid;
        private String BDate;
        /**
         * These two are single Strings, not lists, and nothing here splits them or checks that the
         * number of names matches the number of ids.
         */
        private String CsAccountNames;
        private String CsAccountOids;
        private String DName;
        private String Descr;
        private String GOid;
        private String Headimg;
        private String Nickname;
        private String Rightname;
        private String SqAccountName;
        private String SpAccountOid;
        private String SpHeadimg;
        private String SpNickname;
        private String SpRightname;
        /**
         * SqAmount is text. Parsing "12.30" with new BigDecimal keeps both decimal places exactly,
         * while a null value throws NullPointerException and a blank one throws
         * NumberFormatException.
         */
        private String SqAmount;
        private String SqEvent;
        /**
         * Only ksDate and jsDate appear here; there is no BeginDate/EndDate pair as in
         * chuchaisq.ViewBean.
         */
        private String jsDate;
        private String ksDate;
        /**
         * TypeName and TypeOid name one type as plain strings. Nothing here checks that TypeOid
         * matches an Oid in the outer type list.
         */
        private String TypeName;
        private String TypeOid;
        /**
         * State and spState are separate fields whose getters differ only by the Sp part.
         */
        private String State;
        private String spState;
        private String SpNames;
        private String SpType;
        private String SpContent;
        private String SpJG;

        public String getSpContent() {
            return SpContent;
        }

        public void setSpContent(String spContent) {
            SpContent = spContent;
        }

        public String getSpJG() {
            return SpJG;
        }

        public void setSpJG(String spJG) {
            SpJG = spJG;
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

        public String getSqAccountName() {
            return SqAccountName;
        }

        public void setSqAccountName(String SqAccountName) {
            this.SqAccountName = SqAccountName;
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

        public String getSqAmount() {
            return SqAmount;
        }

        public void setSqAmount(String SqAmount) {
            this.SqAmount = SqAmount;
        }

        public String getSqEvent() {
            return SqEvent;
        }

        public void setSqEvent(String SqEvent) {
            this.SqEvent = SqEvent;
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

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getTypeOid() {
            return TypeOid;
        }

        public void setTypeOid(String TypeOid) {
            this.TypeOid = TypeOid;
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

        public String getSpNames() {
            return SpNames;
        }

        public void setSpNames(String SpNames) {
            this.SpNames = SpNames;
        }

        public String getSpType() {
            return SpType;
        }

        public void setSpType(String SpType) {
            this.SpType = SpType;
        }
    }

    /**
     * Same two fields as feiyonglx, but as a static nested class that does not extend Entity. It
     * therefore cannot be passed where an Entity is expected without converting it.
     */
    public static class TypeBean {

        private String Oid;
        private String Name;

        public String getOid() {
            return Oid;
        }

        public void setOid(String Oid) {
            this.Oid = Oid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
