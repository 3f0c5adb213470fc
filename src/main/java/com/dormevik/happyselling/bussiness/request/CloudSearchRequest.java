/*
 * A request body with a Search text and a Type string, both through plain accessors; a null or
 * empty Search is stored as given, with no filtering here.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CloudSearchRequest extends Request {
    private String Search;
    private String Type;

    public String getSearch() {
        return Search;
    }

    public void setSearch(String Search) {
        this.Search = Search;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
