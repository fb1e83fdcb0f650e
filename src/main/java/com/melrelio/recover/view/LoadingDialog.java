package com.melrelio.recover.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Plain dialog with a spinner, shown while a long task runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
