/*
 * Holds the restored-files subfolder used by FileUtils and the tag used by Logger.
 */
package com.melrelio.recover.util;

import com.melrelio.recover.RecoveryApplication;

public class AppConstants {

    public static String folderPath = "/DeletedImageRecovery/";
    public static String tag = RecoveryApplication.class.getSimpleName();

}
