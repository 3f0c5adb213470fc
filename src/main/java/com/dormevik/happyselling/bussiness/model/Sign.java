package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** The workbench's 签到 part: today's sign-in count, the day, and the time and address of the last one. */
public class Sign extends Entity {
    private int Count;
    private String Date;
    private String Bdate;
    private String Address;

    public int getCount() {
        return Count;
    }
}
