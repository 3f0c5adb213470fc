/*
 * Builds a content Uri through the app's FileProvider and starts ACTION_VIEW with a MIME type
 * guessed from the file extension. When no app can handle it, a toast is shown instead.
 */
package com.dormevik.happyselling.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/** Opens a local file in another app chosen by its MIME type. */
public class OpenFileUtils {

    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "*/*" : type;
    }

    public static void openFile(Activity activity, File file) {
        // The authority must match a provider declared as <package>.provider, and the file must
        // lie under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMIMEType(file));
        // The read grant lets the receiving app open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // An ActivityNotFoundException from a type no app handles lands in this catch.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show("没有可以打开此文件的应用");
        }
    }
}
