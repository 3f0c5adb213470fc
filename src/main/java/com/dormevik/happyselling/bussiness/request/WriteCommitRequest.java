/*
 * Holds an Oid and a Content string with plain getters and setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/** card/msgsave body: a comment on the card Oid */
public class WriteCommitRequest extends Request {

    private String Oid;
    private String Content;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        this.Oid = oid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

}
