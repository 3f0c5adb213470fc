/*
 * Extends Response with a list of ContactUser entries under Results.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ContactUser;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class ContactUserResponse extends Response {

    private List<ContactUser> Results;

    public List<ContactUser> getResults() {
        return Results;
    }

    /**
     * Keeps the caller's list itself, so later changes show through getResults.
     */
    public void setResults(List<ContactUser> Results) {
        this.Results = Results;
    }
}
