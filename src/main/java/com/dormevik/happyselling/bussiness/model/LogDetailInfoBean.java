/*
 * Holds one detailed work-log record as a nested tree. The outer object has two loose strings,
 * remark and scode, beside a DataBean. DataBean groups the log body with three lists: users,
 * images and replies. No level has any logic, so callers walk getData() and then getWorkLog(),
 * getUsers(), getImg() or getReply(). Any of these returns null if it was never set, because no
 * field is initialised. Lists are stored and returned by reference, so changes made through a
 * getter change the bean's own list.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class LogDetailInfoBean extends Entity {

    /**
     * Null until setData is called, so callers must check it before reaching into the nested lists
     * or work-log body.
     */
    private DataBean Data;
    private String remark;
    private String scode;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    /**
     * Static nested, so it can be built without an outer instance. The four members are
     * independent of each other, and any of them may be absent.
     */
    public static class DataBean {

        private WorkLogBean WorkLog;

        /**
         * The list passed to setUsers is kept as the same object, not copied, so later changes to
         * that list show through this bean.
         */
        private List<UsersBean> Users;

        private List<ImgBean> Img;

        private List<ReplyBean> Reply;

        public WorkLogBean getWorkLog() {
            return WorkLog;
        }

        public void setWorkLog(WorkLogBean WorkLog) {
            this.WorkLog = WorkLog;
        }

        public List<UsersBean> getUsers() {
            return Users;
        }

        public void setUsers(List<UsersBean> Users) {
            this.Users = Users;
        }

        public List<ImgBean> getImg() {
            return Img;
        }

        public void setImg(List<ImgBean> Img) {
            this.Img = Img;
        }

        public List<ReplyBean> getReply() {
            return Reply;
        }

        /**
         * The parameter is lower-case, which is what lets the bare assignment reach the field.
         * Renaming the parameter to Reply would make the line a self-assignment and leave the
         * field null.
         */
        public void setReply(List<ReplyBean> reply) {
            Reply = reply;
        }

        /**
         * Body of the log itself. Dates, author display data and the planned and finished work
         * texts are all kept as unparsed strings.
         */
        public static class WorkLogBean {
            private String Oid;
            /**
             * Kept as text. No date parsing or format check happens anywhere in these beans, so
             * ordering or comparing dates is the caller's job.
             */
            private String Bdate;
            private String Nickname;
            private String Headimg;
            private String Plan_work;
            private String Finish_work;
            /**
             * A single string, not a list, so any splitting into separate people is left to the
             * caller.
             */
            private String Persons;
            /**
             * Held apart from Oid, so the log's own id and this user id can differ and must not be
             * swapped.
             */
            private String UserOid;

            public String getOid() {
                return Oid;
            }

            public void setOid(String Oid) {
                this.Oid = Oid;
            }

            public String getBdate() {
                return Bdate;
            }

            public void setBdate(String Bdate) {
                this.Bdate = Bdate;
            }

            public String getNickname() {
                return Nickname;
            }

            public void setNickname(String Nickname) {
                this.Nickname = Nickname;
            }

            public String getHeadimg() {
                return Headimg;
            }

            public void setHeadimg(String Headimg) {
                this.Headimg = Headimg;
            }

            public String getPlan_work() {
                return Plan_work;
            }

            public void setPlan_work(String Plan_work) {
                this.Plan_work = Plan_work;
            }

            public String getFinish_work() {
                return Finish_work;
            }

            public void setFinish_work(String Finish_work) {
                this.Finish_work = Finish_work;
            }

            public String getPersons() {
                return Persons;
            }

            public void setPersons(String Persons) {
                this.Persons = Persons;
            }

            public String getUserOid() {
                return UserOid;
            }

            public void setUserOid(String UserOid) {
                this.UserOid = UserOid;
            }
        }

        /**
         * One entry of the Users list. Status is a free string, so this class places no limit on
         * the values it may take.
         */
        public static class UsersBean {
            private String Oid;
            private String Name;
            private String Headimg;
            private String Status;

            public String getHeadimg() {
                return Headimg;
            }

            public void setHeadimg(String Headimg) {
                this.Headimg = Headimg;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getOid() {
                return Oid;
            }

            public void setOid(String Oid) {
                this.Oid = Oid;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }
        }

        /**
         * Url and Thumbnail are two independent strings. Nothing here derives one from the other,
         * so either can be null while the other is set.
         */
        public static class ImgBean {
            private String Oid;
            private String Url;
            private String Thumbnail;

            public String getUrl() {
                return Url;
            }

            /**
             * As with setReply, the lower-case parameter is what makes the bare assignment reach
             * the Url field. Matching its case would silently turn it into a self-assignment.
             */
            public void setUrl(String url) {
                Url = url;
            }

            public String getOid() {
                return Oid;
            }

            public void setOid(String Oid) {
                this.Oid = Oid;
            }

            public String getThumbnail() {
                return Thumbnail;
            }

            public void setThumbnail(String Thumbnail) {
                this.Thumbnail = Thumbnail;
            }
        }

        /**
         * Two identity groups sit side by side. One is UserOid, Nickname and Headimg; the other is
         * ToUserOid and ToNickname, which has no head image field. The groups are set
         * independently.
         */
        public static class ReplyBean {
            private String Oid;
            private String Bdate;
            private String Nickname;
            private String Headimg;
            private String Content;
            private String ToUserOid;
            private String UserOid;
            private String ToNickname;

            public String getOid() {
                return Oid;
            }

            public void setOid(String Oid) {
                this.Oid = Oid;
            }

            public String getBdate() {
                return Bdate;
            }

            public void setBdate(String Bdate) {
                this.Bdate = Bdate;
            }

            public String getNickname() {
                return Nickname;
            }

            public void setNickname(String Nickname) {
                this.Nickname = Nickname;
            }

            public String getHeadimg() {
                return Headimg;
            }

            public void setHeadimg(String Headimg) {
                this.Headimg = Headimg;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getToUserOid() {
                return ToUserOid;
            }

            public void setToUserOid(String ToUserOid) {
                this.ToUserOid = ToUserOid;
            }

            public String getUserOid() {
                return UserOid;
            }

            public void setUserOid(String UserOid) {
                this.UserOid = UserOid;
            }

            public String getToNickname() {
                return ToNickname;
            }

            public void setToNickname(String ToNickname) {
                this.ToNickname = ToNickname;
            }
        }
    }
}
