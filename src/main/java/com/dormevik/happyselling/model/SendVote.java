package com.dormevik.happyselling.model;

/** Event: a vote was created in the chat with this ChatCode. */
public class SendVote {
    private String ChatCode;
    private Vote Vote;

    public String getChatCode() {
        return ChatCode;
    }

    public void setChatCode(String v) {
        this.ChatCode = v;
    }

    public Vote getVote() {
        return Vote;
    }

    public void setVote(Vote v) {
        this.Vote = v;
    }
}
