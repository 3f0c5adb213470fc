/*
 * Holds the two strings TuiLiu and HunLiu for a live stream's state, each read and set through a
 * plain accessor with no checks.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 直播的状态
 *
 */
public class StartLive extends Entity {
    private String TuiLiu;
    private String  HunLiu;

    public String getTuiLiu() {
        return TuiLiu;
    }

    public void setTuiLiu(String tuiLiu) {
        TuiLiu = tuiLiu;
    }

    public String getHunLiu() {
        return HunLiu;
    }

    public void setHunLiu(String hunLiu) {
        HunLiu = hunLiu;
    }
}
