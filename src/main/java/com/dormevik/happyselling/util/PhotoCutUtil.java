package com.dormevik.happyselling.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Starts the system crop screen for a picked photo.
 */
public class PhotoCutUtil {

    /** Asks for an aspectX:aspectY crop of uri; the cropped image is written to the returned file Uri. */
    public static Uri startPhotoZoom(Activity activity, int aspectX, int aspectY, Uri uri, int requestCode) {
        File out = new File(FileAccessor.getImagePathName(), "crop_" + System.currentTimeMillis() + ".jpg");
        Uri outUri = Uri.fromFile(out);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outUri);
        activity.startActivityForResult(intent, requestCode);
        return outUri;
    }
}
