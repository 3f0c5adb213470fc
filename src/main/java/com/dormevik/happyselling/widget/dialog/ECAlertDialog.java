/*
 * Builds a plain alert dialog holding a message and a single positive button.
 */
package com.dormevik.happyselling.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert with a message and one confirming button.
 */
public class ECAlertDialog extends AlertDialog {
    protected ECAlertDialog(Context context) {
        super(context);
    }

    /**
     * Returns the dialog without showing it, so callers must call show(); the button dismisses the
     * dialog as well as running the listener.
     */
    public static ECAlertDialog buildAlert(Activity activity, String message, String positive, DialogInterface.OnClickListener listener) {
        ECAlertDialog dialog = new ECAlertDialog(activity);
        dialog.setMessage(message);
        dialog.setButton(BUTTON_POSITIVE, positive, listener);
        return dialog;
    }
}
