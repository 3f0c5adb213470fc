/*
 * Topic with a name, question text and its list of Summary entries, plus an Opened flag, which is
 * the only field with a setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;
import java.io.Serializable;
import java.util.List;

/** A topic of a meeting summary with what each speaker said on it. */
public class Question extends Entity {
    private String Name;
    private String Question;
    private List<Summary> Summary;
    /**
     * Opened is a primitive that defaults to false, so a new topic starts closed.
     */
    private boolean Opened;

    @Override
    public String getName() {
        return Name;
    }

    public String getQuestion() {
        return Question;
    }

    /**
     * Returns the stored list itself, which is null if never assigned.
     */
    public List<Summary> getSummary() {
        return Summary;
    }

    public boolean isOpened() {
        return Opened;
    }

    public void setOpened(boolean v) {
        this.Opened = v;
    }

    /**
     * Each Summary pairs a speaker name with content; it is Serializable but not an Entity, and
     * has no setters.
     */
    public static class Summary implements Serializable {
        private String Name;
        private String Content;

        public String getName() {
            return Name;
        }

        public String getContent() {
            return Content;
        }
    }
}
