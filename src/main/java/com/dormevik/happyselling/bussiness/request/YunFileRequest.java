/*
 * Holds a file list query as strings: status, page number, page size, folder, sort order and
 * search text. All are set through setters only, and any left unset stay null.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class YunFileRequest extends Request {
    private String Status;
    private String Page;
    private String PageSize;
    private String Folder;
    private String Order;
    private String Search;

    public void setStatus(String value) {
        this.Status = value;
    }

    public void setPage(String value) {
        this.Page = value;
    }

    public void setPageSize(String value) {
        this.PageSize = value;
    }

    public void setFolder(String value) {
        this.Folder = value;
    }

    public void setOrder(String value) {
        this.Order = value;
    }

    public void setSearch(String value) {
        this.Search = value;
    }
}
