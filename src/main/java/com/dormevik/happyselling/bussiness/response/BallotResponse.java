/*
 * Carries one vote's data, read-only: its Options, the VotedUser list, a Uid, Name and Headimg,
 * content text and image, dates, type, hide flag, status, voted flag and a count. Every field is a
 * string or a list with only a getter, so values can arrive only by reflection, and nothing here
 * converts them.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Options;
import com.dormevik.happyselling.bussiness.model.Users;
import com.dormevik.happyselling.model.Response;
import java.util.List;

/** A vote as voteinfo returns it: Status 进行中/已结束, Voted 已投票/未投票. */
public class BallotResponse extends Response {
    private List<Options> Options;
    private List<Users> VotedUser;
    private String Oid;
    private String Uid;
    private String Name;
    private String Headimg;
    private String Content;
    private String Img;
    private String Bdate;
    /**
     * Bdate and EndTime are kept as received, with no date parsing here.
     */
    private String EndTime;
    private String Type;
    private String Hide;
    private String Status;
    private String Voted;
    /**
     * VoteCount is text and must be parsed before any arithmetic.
     */
    private String VoteCount;

    public List<Options> getOptions() {
        return Options;
    }

    public List<Users> getVotedUser() {
        return VotedUser;
    }

    public String getOid() {
        return Oid;
    }

    public String getUid() {
        return Uid;
    }

    public String getName() {
        return Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public String getContent() {
        return Content;
    }

    public String getImg() {
        return Img;
    }

    public String getBdate() {
        return Bdate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getType() {
        return Type;
    }

    public String getHide() {
        return Hide;
    }

    public String getStatus() {
        return Status;
    }

    public String getVoted() {
        return Voted;
    }

    public String getVoteCount() {
        return VoteCount;
    }
}
