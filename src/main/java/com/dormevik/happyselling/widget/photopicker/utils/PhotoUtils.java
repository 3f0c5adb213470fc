/*
 * Picks a path for a new camera photo in the app's external pictures directory, or in internal
 * storage when that is unavailable.
 */
package com.dormevik.happyselling.widget.photopicker.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 拍照用的临时文件 */
public class PhotoUtils {

    public static File createFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // No file is created here, and two calls within the same second get the same name.
        return new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg");
    }
}
