/*
 * Holds head image, email, info text, phone and sex as strings with setters and no getters. A
 * field the caller never sets stays null.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class UserEditRequest extends Request {
    private String Headimg;
    private String Email;
    private String Info;
    private String Phone;
    private String Sex;

    public void setHeadimg(String value) {
        this.Headimg = value;
    }

    public void setEmail(String value) {
        this.Email = value;
    }

    public void setInfo(String value) {
        this.Info = value;
    }

    public void setPhone(String value) {
        this.Phone = value;
    }

    public void setSex(String value) {
        this.Sex = value;
    }
}
