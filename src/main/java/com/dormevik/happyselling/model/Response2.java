package com.dormevik.happyselling.model;

import java.io.Serializable;

/**
 * Reply envelope of the capitalised family: Scode ("200" = success) and Remark, both text.
 */
public class Response2 implements Serializable {
    private String Scode;
    private String Remark;

    public String getScode() {
        return Scode;
    }

    public String getRemark() {
        return Remark;
    }
}
