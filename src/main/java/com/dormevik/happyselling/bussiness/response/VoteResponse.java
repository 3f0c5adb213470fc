/*
 * Response wrapper carrying VoteList, a list of UserList model objects, stored and returned as the
 * same reference.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.UserList;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class VoteResponse extends Response {
    private List<UserList> VoteList;

    public List<UserList> getVoteList() {
        return VoteList;
    }

    public void setVoteList(List<UserList> voteList) {
        VoteList = voteList;
    }
}
