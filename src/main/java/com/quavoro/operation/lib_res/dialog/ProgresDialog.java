/*
 * A spinner-only dialog that back and outside taps cannot cancel, so only dismiss closes it; its
 * window background is made transparent.
 */
package com.quavoro.operation.lib_res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The loading indicator shown while a request runs.
 */
public class ProgresDialog extends Dialog {
    public ProgresDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        // getWindow can return null, hence the check.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
