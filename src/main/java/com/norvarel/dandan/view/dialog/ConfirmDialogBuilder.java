/*
 * Wraps an AlertDialog.Builder. The setters record the message and the positive and negative
 * buttons, and create builds a dialog from whatever has been set so far.
 */
package com.norvarel.dandan.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A dialog that asks the user to confirm or cancel.
 */
public class ConfirmDialogBuilder {
    private final AlertDialog.Builder builder;

    public ConfirmDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setContent(String content) {
        builder.setMessage(content);
    }

    public void setConfirmButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public void setCancelButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    /**
     * Each call builds a new dialog from the values set so far, so setters called later do not
     * change a dialog already returned.
     */
    public AlertDialog create() {
        return builder.create();
    }
}
