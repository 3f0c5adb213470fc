/*
 * Holds an Oid and a Search string on a Request. Both start null, and the setters keep the values
 * exactly as given.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SearchOpRequest extends Request {

    private String Oid;
    private String Search;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getSearch() {
        return Search;
    }

    public void setSearch(String Search) {
        this.Search = Search;
    }
}
