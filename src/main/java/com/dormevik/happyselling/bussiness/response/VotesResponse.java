/*
 * Response wrapper whose only field holds one Votes object, itself a Response subclass.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;

public class VotesResponse extends Response {
    private Votes Votes;

    public Votes getVotes() {
        return Votes;
    }

    public void setVotes(Votes votes) {
        Votes = votes;
    }
}
