/*
 * log sends the message with the shared tag from AppConstants to checkLog, which only tests both
 * strings for emptiness.
 */
package com.melrelio.recover.util;

import android.text.TextUtils;

public class Logger {

    public static void log(String message) {
        checkLog(AppConstants.tag, message);
    }

    public static void checkLog(String tag, String message) {
        if (!TextUtils.isEmpty(tag)) {
            if (TextUtils.isEmpty(message)) {
            }
        }
    }
}
