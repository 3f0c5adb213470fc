/*
 * Describes one schedule entry: id, date, content, begin and end times, reminder and public
 * settings, repeat rule, place, maker and make time, plus a display title, image and name. It also
 * carries three lists of nested records: customers, attendees and feedback. Every outer setter
 * returns the same instance, so an entry can be built in one chained expression. The outer class
 * and all three nested types implement Serializable, so the whole graph can pass through Java
 * serialization as long as the list implementations are serializable too.
 */
package com.dormevik.happyselling.bussiness.model;

import java.io.Serializable;
import java.util.List;

/**
 * 日程安排数据实体
 *
 */
public class ScheDuleBean implements Serializable{
    /**
     * Oid, Remindtime and Ifpublic are ints. An entry never given them holds 0, which cannot be
     * told apart from an explicit 0.
     */
    private int Oid;
    /**
     * Dates and times stay raw strings. Nothing here parses or validates them, or checks that
     * Begintime comes before Endtime.
     */
    private String Cdate;
    private String Content;
    private String Begintime;
    private String Endtime;
    /**
     * Remindtime and Ifpublic are plain ints with no range check, so any value, including
     * negatives, is stored as given.
     */
    private int Remindtime;
    private int Ifpublic;
    /**
     * Repeatset is an uninterpreted string, and no repeat schedule is computed from it here.
     */
    private String Repeatset;
    private String Place;
    private String Maker;
    private String Maketime;

    /**
     * The lowercase title, img and name fields sit beside the capitalised ones and are set
     * independently of them.
     */
    private String title;
    private String img;
    private String name;
    /**
     * The three lists are stored by reference and stay null until set. Each getter returns that
     * same list object.
     */
    private  List<CalendarCustomerBean> CalendarCustomer;//客户Model
    private  List<CalendarAttenderBean> CalendarAttender;//参与人Model
    private  List<CalendarFeedbackBean> CalendarFeedback;//日程反馈Model

    public int getOid() {
        return Oid;
    }

    /**
     * Chaining example: new ScheDuleBean().setOid(5).setContent(c) returns one object holding Oid
     * 5 and content c.
     */
    public ScheDuleBean  setOid(int oid) {
        Oid = oid;
        return this;
    }

    public String getCdate() {
        return Cdate;
    }

    public ScheDuleBean setCdate(String cdate) {
        Cdate = cdate;
        return this;
    }

    public String getContent() {
        return Content;
    }

    public ScheDuleBean setContent(String content) {
        Content = content;
        return this;
    }

    public String getBegintime() {
        return Begintime;
    }

    public ScheDuleBean setBegintime(String begintime) {
        Begintime = begintime;
        return this;
    }

    public String getEndtime() {
        return Endtime;
    }

    public ScheDuleBean setEndtime(String endtime) {
        Endtime = endtime;
        return this;
    }

    public int getRemindtime() {
        return Remindtime;
    }

    public ScheDuleBean setRemindtime(int remindtime) {
        Remindtime = remindtime;
        return this;
    }

    public int getIfpublic() {
        return Ifpublic;
    }

    public ScheDuleBean setIfpublic(int ifpublic) {
        Ifpublic = ifpublic;
        return this;
    }

    public String getRepeatset() {
        return Repeatset;
    }

    public ScheDuleBean setRepeatset(String repeatset) {
        Repeatset = repeatset;
        return this;
    }

    public String getPlace() {
        return Place;
    }

    public ScheDuleBean setPlace(String place) {
        Place = place;
        return this;
    }

    public String getMaker() {
        return Maker;
    }

    public ScheDuleBean setMaker(String maker) {
        Maker = maker;
        return this;
    }

    public String getMaketime() {
        return Maketime;
    }

    public ScheDuleBean setMaketime(String maketime) {
        Maketime = maketime;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ScheDuleBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImg() {
        return img;
    }

    public ScheDuleBean setImg(String img) {
        this.img = img;
        return this;
    }

    public String getName() {
        return name;
    }

    public ScheDuleBean setName(String name) {
        this.name = name;
        return this;
    }

    public List<CalendarCustomerBean> getCalendarCustomer() {
        return CalendarCustomer;
    }

    public ScheDuleBean setCalendarCustomer(List<CalendarCustomerBean> calendarCustomer) {
        CalendarCustomer = calendarCustomer;
        return this;
    }

    public List<CalendarAttenderBean> getCalendarAttender() {
        return CalendarAttender;
    }

    public ScheDuleBean setCalendarAttender(List<CalendarAttenderBean> calendarAttender) {
        CalendarAttender = calendarAttender;
        return this;
    }

    public List<CalendarFeedbackBean> getCalendarFeedback() {
        return CalendarFeedback;
    }

    public ScheDuleBean setCalendarFeedback(List<CalendarFeedbackBean> calendarFeedback) {
        CalendarFeedback = calendarFeedback;
        return this;
    }

    /**
     * Static nested, so an instance can be created without any ScheDuleBean. Its setters return
     * this and chain like the outer ones.
     */
    public static class CalendarCustomerBean  implements java.io.Serializable{
        /**
         * Coid and Customerid default to 0 when never set.
         */
        private int Coid;
        private int Customerid;
        private String  title;
        private String Content;

        public String getContent() {
            return Content;
        }

        public CalendarCustomerBean setContent(String content) {
            Content = content;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public CalendarCustomerBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getCoid() {
            return Coid;
        }

        public CalendarCustomerBean setCoid(int coid) {
            Coid = coid;
            return this;
        }

        public int getCustomerid() {
            return Customerid;
        }

        public CalendarCustomerBean setCustomerid(int customerid) {
            Customerid = customerid;
            return this;
        }
    }
    /**
     * Like the customer record, but holding an attender id plus name and image strings. All six
     * setters return this.
     */
    public static class  CalendarAttenderBean  implements java.io.Serializable{
        private int Attenderid;
        private int Coid;
        private String name;
        private String img;
        private String Content;
        private  String title;

        public int getCoid() {
            return Coid;
        }

        public CalendarAttenderBean setCoid(int coid) {
            Coid = coid;
            return this;
        }

        public int getAttenderid() {
            return Attenderid;
        }

        public CalendarAttenderBean setAttenderid(int attenderid) {
            Attenderid = attenderid;
            return this;
        }

        public String getName() {
            return name;
        }

        public CalendarAttenderBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getImg() {
            return img;
        }

        public CalendarAttenderBean setImg(String img) {
            this.img = img;
            return this;
        }

        public String getContent() {
            return Content;
        }

        public CalendarAttenderBean setContent(String content) {
            Content = content;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public CalendarAttenderBean setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Only setName and setImg return this; setOid, setCoid, setPersonid, setContent and setFdtime
     * return void. So new CalendarFeedbackBean().setName(n).setImg(i) compiles, but nothing can be
     * chained after setOid(1).
     */
    public static class CalendarFeedbackBean implements java.io.Serializable{

      /**
       * The three int ids default to 0 when never set.
       */
      private int Oid;
      private  int Coid;
      private int Personid;
      private String Content;
      /**
       * Fdtime stays an unparsed string.
       */
      private String Fdtime;
        private String name;
        private String img;
         public String getName() {return name;}

         public CalendarFeedbackBean setName(String name) {this.name = name;return this;}

         public String getImg() {return img;}

         public CalendarFeedbackBean setImg(String img) {this.img = img;return this;}

         public int getOid() {
            return Oid;
        }

        public void setOid(int Oid) {
            this.Oid = Oid;
        }

        public int getCoid() {
            return Coid;
        }

        public void setCoid(int Coid) {
            this.Coid = Coid;
        }

        public int getPersonid() {
            return Personid;
        }

        public void setPersonid(int Personid) {
            this.Personid = Personid;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getFdtime() {
            return Fdtime;
        }

        public void setFdtime(String Fdtime) {
            this.Fdtime = Fdtime;
        }
    }
}
