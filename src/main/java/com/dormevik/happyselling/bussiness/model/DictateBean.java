/*
 * Holds one item's content, author fields and a Close value as text, plus a list of UsersBean
 * entries that each carry their own status and date. Values are stored and returned as given. Only
 * setBdate returns the object, so it alone can start a chain of calls.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class DictateBean extends Entity{

    private String Bdate;
    private String Oid;
    private String Content;
    private String Uid;
    private String Name;
    private String Headimg;
    /**
     * A String, not a boolean, so its meaning is decided by the text a caller compares; it is null
     * when unset.
     */
    private String Close;
    private List<UsersBean> Users;

    public String getBdate() {
        return Bdate;
    }

    /**
     * Returns this, so a call such as bean.setBdate(d).setOid(o) works. The other setters return
     * void, so the chain ends at the second call.
     */
    public DictateBean setBdate(String bdate) {
        Bdate = bdate;
        return this;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    /**
     * Overrides Entity's getName and setName, so reads and writes through an Entity reference use
     * this class's Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String Headimg) {
        this.Headimg = Headimg;
    }

    public String getClose() {
        return Close;
    }

    public void setClose(String Close) {
        this.Close = Close;
    }

    public List<UsersBean> getUsers() {
        return Users;
    }

    public void setUsers(List<UsersBean> Users) {
        this.Users = Users;
    }

    /**
     * Not an Entity subclass, so its Name is an ordinary field with no override. EventBusBean
     * reuses this type for its list.
     */
    public static class UsersBean {
        private String Uid;
        private String Name;
        private String Headimg;
        private String Status;
        private String Bdate;

        public String getUid() {
            return Uid;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getHeadimg() {
            return Headimg;
        }

        public void setHeadimg(String Headimg) {
            this.Headimg = Headimg;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getBdate() {
            return Bdate;
        }

        public void setBdate(String Bdate) {
            this.Bdate = Bdate;
        }
    }
}
