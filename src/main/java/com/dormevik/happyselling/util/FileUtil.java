/*
 * Formats byte counts in steps of 1024 with at most two decimals, and classifies files by
 * extension. Every is* test goes through one lookup that ignores case and accepts the extension
 * with or without its dot, so getExtension's dotted result can be passed in directly.
 */
package com.dormevik.happyselling.util;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File size text and file-type tests of the cloud disk (a type is an extension, with or without the dot).
 */
public class FileUtil {

    public static String formatSize(long size) {
        // The #.## pattern drops trailing zeros, e.g. 1536 gives 1.5KB and 1048576 gives 1MB,
        // while 1023 stays 1023B.
        DecimalFormat df = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** The extension with its dot (".pdf"), or "" when the name has none. */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a directory, so /a.b/file gives "". A trailing
        // dot gives "." and .bashrc gives .bashrc.
        return dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    public static boolean isImage(String type) {
        return is(type, "jpg", "jpeg", "png", "gif", "bmp", "webp");
    }

    public static boolean isDocumenT(String type) {
        return is(type, "doc", "docx");
    }

    public static boolean isText(String type) {
        return is(type, "txt");
    }

    public static boolean isPDF(String type) {
        return is(type, "pdf");
    }

    public static boolean isPPT(String type) {
        return is(type, "ppt", "pptx");
    }

    public static boolean isXLS(String type) {
        return is(type, "xls", "xlsx");
    }

    private static boolean is(String type, String... types) {
        if (type == null) {
            return false;
        }
        // One leading dot is removed and the rest is lower-cased in the root locale, so ".PDF" and
        // "pdf" match the same way on any device locale.
        String t = type.startsWith(".") ? type.substring(1) : type;
        List<String> list = Arrays.asList(types);
        return list.contains(t.toLowerCase(Locale.ROOT));
    }
}
