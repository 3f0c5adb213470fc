/*
 * Serializable topic record with an id, a name and the id of its host. All three are strings with
 * no validation, and any of them may be null until its setter runs.
 */
package com.dormevik.happyselling.model;

import java.io.Serializable;

public class Subject implements Serializable {
    private String subjectId;
    private String subjectName;
    private String subjectHostId;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectHostId() {
        return subjectHostId;
    }

    public void setSubjectHostId(String subjectHostId) {
        this.subjectHostId = subjectHostId;
    }
}
