/*
 * Spinner-style progress dialog that the user can cancel with back or by touching outside; one
 * constructor shows "正在加载", the other a message from the caller.
 */
package com.dormevik.happyselling.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog extends ProgressDialog {
    public CustomProgressDialog(Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setMessage("正在加载");
        this.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Same setup, with the caller's text as the message.
     */
    public CustomProgressDialog(Context context,String message) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setMessage(message);
        this.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }
}
