/*
 * Request subclass holding TargetsetOid and CompleteNum as strings, with void setters that cannot
 * be chained.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class AddCompleteValueRequest extends Request {

    private String TargetsetOid;
    private String CompleteNum;//	达成数	String

        public String getTargetsetOid() {
        return TargetsetOid;
    }

    public void setTargetsetOid(String targetsetOid) {
        TargetsetOid = targetsetOid;
    }

    public String getCompleteNum() {
        return CompleteNum;
    }

    /**
     * Takes the number as text; no parsing or range check happens here.
     */
    public void setCompleteNum(String completeNum) {
        CompleteNum = completeNum;
    }

}
