package com.melrelio.recover.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrelio.recover.RecoveryApplication;

/**
 * Clasa folosita pentru afisarea toast-urilor
 */
public class Toaster {

    /**
     * Afiseaza toast-ul cu text din resource
     */
    public static void showShortRes(int resId) {
        // Uses the application context, so it works without an activity.
        Toast.makeText(RecoveryApplication.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongText(Context context, String txt) {
        Toast.makeText(context, txt, Toast.LENGTH_LONG).show();
    }

    /**
     * Afiseaza toast-ul cu text primit ca parametru
     */
    public static void showShortText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(RecoveryApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
