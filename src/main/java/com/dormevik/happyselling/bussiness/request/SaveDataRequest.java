/*
 * Holds a TargetsetOid, TimeType, YearMonth and Num as text on a Request. Setters store the values
 * unchanged.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SaveDataRequest extends Request {

    private String TargetsetOid;
    private String TimeType;
    /**
     * YearMonth and Num are strings, and no parsing or range check happens here, so a non-numeric
     * Num is kept as it is.
     */
    private String YearMonth;
    private String Num;

    public String getTargetsetOid() {
        return TargetsetOid;
    }

    public void setTargetsetOid(String TargetsetOid) {
        this.TargetsetOid = TargetsetOid;
    }

    public String getTimeType() {
        return TimeType;
    }

    public void setTimeType(String TimeType) {
        this.TimeType = TimeType;
    }

    public String getYearMonth() {
        return YearMonth;
    }

    public void setYearMonth(String YearMonth) {
        this.YearMonth = YearMonth;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }
}
