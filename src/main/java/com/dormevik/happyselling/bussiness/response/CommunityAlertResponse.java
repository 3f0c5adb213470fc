/*
 * Extends Response with a list of CommunityAlertModel entries under Results.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CommunityAlertModel;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class CommunityAlertResponse extends Response {

    private List<CommunityAlertModel> Results;

    public List<CommunityAlertModel> getResults() {
        return Results;
    }

    /**
     * Stores the list itself, so edits by the caller show through getResults.
     */
    public void setResults(List<CommunityAlertModel> Results) {
        this.Results = Results;
    }

}
