/*
 * Resolves a Uri to a filesystem path using each document provider's id format and the _data
 * column. getPath handles document Uris from the external-storage, downloads and media providers,
 * and each decodes the document id differently. Every other Uri goes to getRealPathFromURI, which
 * returns a file Uri's path or queries the column. column queries through the activity given to
 * the constructor, not the one passed to getPath.
 */
package com.dormevik.happyselling.util;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/** Turns a picked content or file Uri into a file path. */
public class FilePathUtil {
    private final Activity activity;

    public FilePathUtil(Activity activity) {
        this.activity = activity;
    }

    public String getPath(Activity context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String id = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Ids look like volume:relative/path, e.g. primary:Download/a.pdf gives <external
                // storage>/Download/a.pdf. Only the part after the first colon is kept, always
                // under primary storage, and an id without a colon gives the storage root.
                String[] split = id.split(":");
                return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                // A raw: id holds the path after its 4-character prefix. An msf: id holds a
                // MediaStore Files _id.
                if (id.startsWith("raw:")) return id.substring(4);
                if (id.startsWith("msf:")) return column(MediaStore.Files.getContentUri("external"), "_id=?", new String[]{id.substring(4)});
                // A non-numeric id is looked up on the Uri itself. A numeric one is appended to
                // public_downloads.
                if (!id.matches("\\d+")) return column(uri, null, null);
                return column(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null, null);
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                // Ids are type:number. The type picks the MediaStore table, and anything but image
                // or video falls back to audio. The number is matched against _id.
                String[] split = id.split(":");
                Uri base = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                return column(base, "_id=?", new String[]{split[1]});
            }
        }
        return getRealPathFromURI(uri);
    }

    public String getRealPathFromURI(Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        return column(uri, null, null);
    }

    private String column(Uri uri, String selection, String[] args) {
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null);
        // A null cursor, no row, or a null column value all give null.
        if (cursor == null) return null;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider offers no
            // _data column.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        } finally {
            cursor.close();
        }
    }
}
