/*
 * Carries a status code, a remark and one ResultBean that describes a single schedule entry: its
 * Oid, content, address, several times, repeat and public settings, a Uid, Name and Headimgs, and
 * lists of linked users and customers. Like CalendarResponse, it extends Entity and declares Scode
 * and Remark itself. Every value is a string or a list of nested beans, and nothing here parses or
 * validates them.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Entity;
import java.util.List;

/** schedule/Info, Del and Comment reply */
public class ScheduleResponse extends Entity {

    private String Scode;
    private String Remark;
    private ResultBean Result;

    public String getScode() {
        return Scode;
    }

    public void setScode(String scode) {
        this.Scode = scode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        this.Result = result;
    }

    /**
     * ResultBean, UserBean and CustomerBean all implement Serializable, so the whole tree can go
     * through Java serialization. A nested type added later must implement it too, or writing
     * fails with NotSerializableException.
     */
    public static class ResultBean implements java.io.Serializable {
        private String Oid;
        private String Content;
        private String Address;
        /**
         * Time, StartTime, EndTime and RemindTime are raw strings, and no format is enforced here.
         */
        private String Time;
        private String StartTime;
        private String EndTime;
        private String RemindTime;
        private String Repeat;
        /**
         * Public, Uid, Name and Headimgs have getters but no setters, unlike the fields above, so
         * outside code can fill them only by reflection.
         */
        private String Public;
        private String Uid;
        private String Name;
        private String Headimgs;
        /**
         * Nothing defaults User or Customer to empty lists, so a missing list stays null and
         * callers must check before iterating.
         */
        private List<UserBean> User;
        private List<CustomerBean> Customer;

        public String getOid() {
            return Oid;
        }

        public void setOid(String oid) {
            this.Oid = oid;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            this.Content = content;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            this.Address = address;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            this.Time = time;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            this.StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            this.EndTime = endTime;
        }

        public String getRemindTime() {
            return RemindTime;
        }

        public void setRemindTime(String remindTime) {
            this.RemindTime = remindTime;
        }

        public String getRepeat() {
            return Repeat;
        }

        public void setRepeat(String repeat) {
            this.Repeat = repeat;
        }

        public List<UserBean> getUser() {
            return User;
        }

        public void setUser(List<UserBean> user) {
            this.User = user;
        }

        public List<CustomerBean> getCustomer() {
            return Customer;
        }

        public void setCustomer(List<CustomerBean> customer) {
            this.Customer = customer;
        }

        public String getPublic() {
            return Public;
        }

        public String getUid() {
            return Uid;
        }

        public String getName() {
            return Name;
        }

        public String getHeadimgs() {
            return Headimgs;
        }

        /**
         * Holds one linked user's Uid, Name and Headimg, readable only through getters.
         */
        public static class UserBean implements java.io.Serializable {
            private String Uid;
            private String Name;
            private String Headimg;

            public String getUid() {
                return Uid;
            }

            public String getName() {
                return Name;
            }

            public String getHeadimg() {
                return Headimg;
            }
        }

        /**
         * Holds a Custid and CusName pair, readable only through getters.
         */
        public static class CustomerBean implements java.io.Serializable {
            private String Custid;
            private String CusName;

            public String getCustid() {
                return Custid;
            }

            public String getCusName() {
                return CusName;
            }
        }
    }
}
