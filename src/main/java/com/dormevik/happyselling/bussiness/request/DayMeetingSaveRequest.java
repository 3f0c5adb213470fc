/*
 * Collects the six text fields needed to publish a meeting: date, subject, content, department,
 * permission and level count. None of them is parsed or checked in this class.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 发布早晚会请求模型
 */

public class DayMeetingSaveRequest extends Request{
    private String HYdate;//格式为yyyy-MM-dd HH:mm
    private String HYZhuTi;//早晚会主题
    private String HYContent;//早晚会内容
    private String HYBM;//发布部门
    private String HYQX;//发布权限
    private String HYCS;//发布层数

    public String getHYdate() {
        return HYdate;
    }

    /**
     * The date is stored verbatim and nothing compares it with the pattern noted on the field, so
     * a value in any other shape is kept as is.
     */
    public void setHYdate(String HYdate) {
        this.HYdate = HYdate;
    }

    public String getHYZhuTi() {
        return HYZhuTi;
    }

    public void setHYZhuTi(String HYZhuTi) {
        this.HYZhuTi = HYZhuTi;
    }

    public String getHYContent() {
        return HYContent;
    }

    public void setHYContent(String HYContent) {
        this.HYContent = HYContent;
    }

    public String getHYBM() {
        return HYBM;
    }

    public void setHYBM(String HYBM) {
        this.HYBM = HYBM;
    }

    public String getHYQX() {
        return HYQX;
    }

    public void setHYQX(String HYQX) {
        this.HYQX = HYQX;
    }

    public String getHYCS() {
        return HYCS;
    }

    /**
     * HYCS is a count held as a String, so no numeric range is enforced; "0" or a negative number
     * in text form is accepted.
     */
    public void setHYCS(String HYCS) {
        this.HYCS = HYCS;
    }
}
