/*
 * Indeterminate spinner dialog whose message is given either as text or as a string resource.
 */
package com.dormevik.happyselling.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog with a message.
 */
public class ECProgressDialog extends ProgressDialog {
    public ECProgressDialog(Context context, String message) {
        super(context);
        setProgressStyle(STYLE_SPINNER);
        setMessage(message);
    }

    public ECProgressDialog(Context context, int messageId) {
        // Resolves the resource and delegates, so both constructors set the same style.
        this(context, context.getString(messageId));
    }
}
