/*
 * Holds one meeting record in LiebiaoBean with a remark and an scode string beside it. The record
 * carries its own text fields and two lists of people, cs and qx, built from the separate classes
 * CsBean and QxBean. Values are only stored and returned. The Gson SerializedName annotations are
 * the only mapping rule, binding the JSON key name to each person class's nameX field.
 */
package com.dormevik.happyselling.bussiness.model;

import com.google.gson.annotations.SerializedName;
import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class DayMeetingInfoBean extends  Entity{

    /**
     * A single nested object, not a list; it is null until setLiebiao runs, so reading the meeting
     * fields needs a null check first.
     */
    private LiebiaoBean liebiao;
    private String remark;
    private String scode;

    public LiebiaoBean getLiebiao() {
        return liebiao;
    }

    public void setLiebiao(LiebiaoBean liebiao) {
        this.liebiao = liebiao;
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
     * Every scalar here is a String, including Oid, gs, wd and yd, so counts or ids arrive as text
     * and are never parsed here.
     */
    public static class LiebiaoBean {
        private String Bdate;
        private String HYContent;
        private String HYZhuTi;
        private String HYdate;
        private String Headimgwr;
        private String Name;
        private String Oid;
        private String gs;
        private String wd;
        private String yd;
        /**
         * cs and qx are separate lists with the same element shape; both stay null until set.
         */
        private List<CsBean> cs;
        private List<QxBean> qx;

        public String getBdate() {
            return Bdate;
        }

        public void setBdate(String Bdate) {
            this.Bdate = Bdate;
        }

        public String getHYContent() {
            return HYContent;
        }

        public void setHYContent(String HYContent) {
            this.HYContent = HYContent;
        }

        public String getHYZhuTi() {
            return HYZhuTi;
        }

        public void setHYZhuTi(String HYZhuTi) {
            this.HYZhuTi = HYZhuTi;
        }

        public String getHYdate() {
            return HYdate;
        }

        public void setHYdate(String HYdate) {
            this.HYdate = HYdate;
        }

        public String getHeadimgwr() {
            return Headimgwr;
        }

        public void setHeadimgwr(String Headimgwr) {
            this.Headimgwr = Headimgwr;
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

        public String getGs() {
            return gs;
        }

        public void setGs(String gs) {
            this.gs = gs;
        }

        public String getWd() {
            return wd;
        }

        public void setWd(String wd) {
            this.wd = wd;
        }

        public String getYd() {
            return yd;
        }

        public void setYd(String yd) {
            this.yd = yd;
        }

        public List<CsBean> getCs() {
            return cs;
        }

        public void setCs(List<CsBean> cs) {
            this.cs = cs;
        }

        public List<QxBean> getQx() {
            return qx;
        }

        public void setQx(List<QxBean> qx) {
            this.qx = qx;
        }

        /**
         * Has the same shape as QxBean but is a distinct type, so a CsBean cannot be placed into
         * the qx list or the reverse.
         */
        public static class CsBean {
            private String Uid;
            /**
             * SerializedName makes Gson read and write the JSON key name into nameX. The wire name
             * stays name even if the Java field or its accessors are renamed.
             */
            @SerializedName("name")
            private String nameX;
            private String Headimg;

            public String getUid() {
                return Uid;
            }

            public void setUid(String Uid) {
                this.Uid = Uid;
            }

            public String getNameX() {
                return nameX;
            }

            public void setNameX(String nameX) {
                this.nameX = nameX;
            }

            public String getHeadimg() {
                return Headimg;
            }

            public void setHeadimg(String Headimg) {
                this.Headimg = Headimg;
            }
        }

        public static class QxBean {
            private String Uid;
            /**
             * This annotation is independent of the one in CsBean, so changing one key leaves the
             * other list's mapping unchanged.
             */
            @SerializedName("name")
            private String nameX;
            private String Headimg;

            public String getUid() {
                return Uid;
            }

            public void setUid(String Uid) {
                this.Uid = Uid;
            }

            public String getNameX() {
                return nameX;
            }

            public void setNameX(String nameX) {
                this.nameX = nameX;
            }

            public String getHeadimg() {
                return Headimg;
            }

            public void setHeadimg(String Headimg) {
                this.Headimg = Headimg;
            }
        }
    }
}
