package com.dormevik.happyselling.model;

/** Event: a vote was created in the chat with this ChatCode. */
public class SendVote {
    private String ChatCode;
    private Vote Vote;

    public void setChatCode(String v) {
        this.ChatCode = v;
    }

    public void setVote(Vote v) {
        this.Vote = v;
    }
}
