/*
 * Holds a set of meeting counters with plain accessors. Every value is a String, and no arithmetic
 * links the counters.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class MeetingIndex extends Entity {
    /**
     * ApplyCount : 申请中 会议数量
     * MyApplyCount : 我申请的 会议数量
     * SummaryCount : 我总结的 会议数量
     * JoinCount : 我参与的 会议数量
     */
    private String ApplyCount;
    private String MyApplyCount;
    private String SummaryCount;
    private String JoinCount;

    /**
     * SendCount, ZLHCount and NowCount are outside the key list above. Like the others they are
     * text and stay null until set, so callers must guard before parsing.
     */
    private String SendCount;

    private String ZLHCount;
    private String NowCount;

    public String getApplyCount() {
        return ApplyCount;
    }

    public void setApplyCount(String ApplyCount) {
        this.ApplyCount = ApplyCount;
    }

    public String getMyApplyCount() {
        return MyApplyCount;
    }

    public void setMyApplyCount(String MyApplyCount) {
        this.MyApplyCount = MyApplyCount;
    }

    public String getSummaryCount() {
        return SummaryCount;
    }

    public void setSummaryCount(String SummaryCount) {
        this.SummaryCount = SummaryCount;
    }

    public String getJoinCount() {
        return JoinCount;
    }

    public void setJoinCount(String JoinCount) {
        this.JoinCount = JoinCount;
    }

    public String getSendCount() {
        return SendCount;
    }

    public void setSendCount(String sendCount) {
        SendCount = sendCount;
    }

    public String getZLHCount() {
        return ZLHCount;
    }

    public void setZLHCount(String ZLHCount) {
        this.ZLHCount = ZLHCount;
    }


    public String getNowCount() {
        return NowCount;
    }

    /**
     * The lower-case parameter is what lets this bare assignment reach the NowCount field. The
     * same holds for setSendCount.
     */
    public void setNowCount(String nowCount) {
        NowCount = nowCount;
    }
}
