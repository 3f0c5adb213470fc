/*
 * Carries one meeting question: its Oid, the question text, and the Uid and Name of the speaker,
 * through accessors that only read and write fields.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class MeetingQuestion extends Entity{
    private String Oid;
    private String Question;
    private String Uid; //发言人员ID
    private String Name; //发言人员名称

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

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    /**
     * Overrides the Entity name accessors so that callers typed as Entity read and write the
     * speaker's name kept here.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }
}
