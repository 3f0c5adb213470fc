package com.zennolio.yuexiao.wxapi;

/**
 * Shared default content: the path of the application whose cancel the user is confirming.
 */
public class Defaultcontent {
    public static String url = "";
}
