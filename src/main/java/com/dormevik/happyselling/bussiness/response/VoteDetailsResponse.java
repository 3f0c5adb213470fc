/*
 * Response wrapper whose single field holds a BallotResponse, nesting one response type inside
 * another.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;

public class VoteDetailsResponse extends Response {
    private BallotResponse Vote;

    public BallotResponse getVote() {
        return Vote;
    }

    public void setVote(BallotResponse vote) {
        Vote = vote;
    }
}
