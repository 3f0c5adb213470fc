/*
 * Vote option holding the outgoing Option text, the returned Content and Count, an id and a local
 * Select flag.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** A vote option: Option when sent, Content and Count when read back. */
public class Options extends Entity {
    private String Oid;
    private String Option;
    private String Content;
    private String Count;
    /**
     * Select is a primitive, so a new option starts unselected.
     */
    private boolean Select;

    public String getOid() {
        return Oid;
    }

    public void setOid(String v) {
        this.Oid = v;
    }

    /**
     * Option has a setter but no getter in this class.
     */
    public void setOption(String v) {
        this.Option = v;
    }

    public String getContent() {
        return Content;
    }

    public String getCount() {
        return Count;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean v) {
        this.Select = v;
    }
}
