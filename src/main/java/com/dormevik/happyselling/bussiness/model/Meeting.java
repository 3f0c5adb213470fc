/*
 * Read-only meeting summary holding a title, a user id, start and end times, a list of Question
 * topics and three counts kept as strings.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;
import java.util.List;

/** A meeting summary: topics with what was said, attendee heads and counts. */
public class Meeting extends Entity {
    private List<Question> Question;
    private String Title;
    private String Uid;
    private String StartTime;
    private String EndTime;
    /**
     * All heads are held in this one string, and the class offers no way to split it.
     */
    private String Headimgs;
    private String JoinCount;
    private String ReceiveCount;
    private String VoteCount;

    /**
     * Returns the stored list itself; it is null if never assigned, and changes made through it
     * change this object.
     */
    public List<Question> getQuestion() {
        return Question;
    }

    public String getTitle() {
        return Title;
    }

    public String getUid() {
        return Uid;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getHeadimgs() {
        return Headimgs;
    }

    public String getJoinCount() {
        return JoinCount;
    }

    public String getReceiveCount() {
        return ReceiveCount;
    }

    public String getVoteCount() {
        return VoteCount;
    }
}
