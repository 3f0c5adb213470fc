/*
 * Carries a Uid, a meeting Oid and the Question text. All three are Strings stored as given, with
 * no length or emptiness check in this class.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MeetDetailAddQuestionRequest extends Request {

    private String Uid;
    private String Oid;
    private String Question;

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }
}
