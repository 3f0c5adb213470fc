/*
 * Schedule entry with start and end times, content, Oid, Time, Count, Headimgs, IsLast, Public,
 * RemindTime and Reader, all held as strings. Only the start and end time setters return this. A
 * chain such as new MyScheduleBean().setStartTime(a).setEndTime(b) must stop before any other
 * setter, because the rest return void.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 描 述： 我的日程实体
 */
public class MyScheduleBean extends Entity {

    /**
     * Times and Count are raw strings. Nothing here parses them, checks that EndTime follows
     * StartTime, or turns Count into a number.
     */
    private String StartTime;
    private String EndTime;
    private String Content;
    private String Oid;
    private String Time;
    private String Count;
    private String Headimgs;
    private String IsLast;
    private String Public;
    private String RemindTime;
    private String Reader;

    public String getStartTime() {
        return StartTime;
    }

    public MyScheduleBean setStartTime(String startTime) {
        StartTime = startTime;
        return this;
    }

    public String getEndTime() {
        return EndTime;
    }

    public MyScheduleBean setEndTime(String endTime) {
        EndTime = endTime;
        return this;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getHeadimgs() {
        return Headimgs;
    }

    public void setHeadimgs(String headimgs) {
        Headimgs = headimgs;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }

    public String getReader() {
        return Reader;
    }

    public void setReader(String reader) {
        Reader = reader;
    }

    public String getRemindTime() {
        return RemindTime;
    }

    public void setRemindTime(String remindTime) {
        RemindTime = remindTime;
    }

    public String getPublic() {
        return Public;
    }

    /**
     * The parameter is named aPublic, so it differs from the field and the field can be assigned
     * without this.
     */
    public void setPublic(String aPublic) {
        Public = aPublic;
    }
}
