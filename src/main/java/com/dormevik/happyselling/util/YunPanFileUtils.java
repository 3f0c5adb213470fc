/*
 * Helpers for a local file picker: getSDPath gives the external storage root, and getFiles splits
 * one directory's entries into folder paths and File objects. GetFiles then sorts files into
 * document, spreadsheet, PDF and slide lists by extension. Each type check passes the dot-less
 * result of getSuffix to a FileUtil test.
 */
package com.dormevik.happyselling.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Browsing local storage for the cloud-disk file picker.
 */
public class YunPanFileUtils {

    /** "sd": the external storage root. */
    public static Map<String, Object> getSDPath() {
        Map<String, Object> map = new HashMap<>();
        map.put("sd", Environment.getExternalStorageDirectory().getAbsolutePath());
        return map;
    }

    /** "folder": paths of the sub-folders of dir; "file": its files. */
    public static Map<String, List> getFiles(String dir) {
        ArrayList<String> folders = new ArrayList<>();
        ArrayList<File> files = new ArrayList<>();
        // listFiles returns null when dir is not a readable directory; both lists then come back
        // empty instead of failing. Entries keep listFiles order, which is not sorted.
        File[] children = new File(dir).listFiles();
        if (children != null) {
            for (File f : children) {
                if (f.isDirectory()) {
                    folders.add(f.getAbsolutePath());
                } else {
                    files.add(f);
                }
            }
        }
        Map<String, List> map = new HashMap<>();
        map.put("folder", folders);
        map.put("file", files);
        return map;
    }

    /** The given files sorted into "doc", "xls", "pdf" and "ppt". */
    public static Map<String, List> GetFiles(ArrayList<File> fileList) {
        List<File> doc = new ArrayList<>(), xls = new ArrayList<>(), pdf = new ArrayList<>(), ppt = new ArrayList<>();
        // The first matching test wins, in the order doc, xls, pdf, ppt, and a file matching none
        // is dropped. All four keys are always in the map, possibly with empty lists.
        for (File f : fileList) {
            String name = f.getName();
            if (isDocument(name)) {
                doc.add(f);
            } else if (isXls(name)) {
                xls.add(f);
            } else if (isPdf(name)) {
                pdf.add(f);
            } else if (isPPt(name)) {
                ppt.add(f);
            }
        }
        Map<String, List> map = new HashMap<>();
        map.put("doc", doc);
        map.put("xls", xls);
        map.put("pdf", pdf);
        map.put("ppt", ppt);
        return map;
    }

    /** The part after the last "/". */
    public static String getFolderName(String path) {
        // Example: "/sdcard/Download" gives "Download". A path with no "/" comes back whole, since
        // lastIndexOf gives -1 and substring starts at 0; a trailing "/" gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The extension without its dot ("pdf"), or "" when the name has none. */
    public static String getSuffix(String path) {
        String ext = FileUtil.getExtension(path);
        // Drops the first character of getExtension's result, so ".pdf" becomes "pdf".
        return ext.isEmpty() ? "" : ext.substring(1);
    }

    public static boolean isDocument(String name) {
        // Plain text files count as documents too.
        return FileUtil.isDocumenT(getSuffix(name)) || FileUtil.isText(getSuffix(name));
    }

    public static boolean isXls(String name) {
        return FileUtil.isXLS(getSuffix(name));
    }

    public static boolean isPdf(String name) {
        return FileUtil.isPDF(getSuffix(name));
    }

    public static boolean isPPt(String name) {
        return FileUtil.isPPT(getSuffix(name));
    }
}
