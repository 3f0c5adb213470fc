/*
 * App-wide settings plus mutable static fields shared across the app, including the cached User
 * that GetUserSessionID reads and fills.
 */
package com.dormevik.happyselling.common;

import com.dormevik.happyselling.bussiness.model.User;

/**
 * Constants
 */
public class Constants {
    public static final int ACTIVITY_FOR_RESULT_VIDEORECORD = 9;    //vide录制
    public static boolean isCIDGet = true;
    public static String GETUI_CID;
    public static int unReadCount;
    public static String IMAGE_PREFIX = "http://image.media.example/";

    public static final String FILE_DIR = "/JLY/cloudFiles";

    public static final String BD_EXIT_APP = "bd_project_exit";

    /**
     * Starts null; GetUserSessionID replaces it with the first stored User when it is null or has
     * no session ID.
     */
    public static User user = null;
    /**
     * APP配置类
     */
    public static class config {
        public static final boolean DEVELOPER_MODE = false;
    }
}
