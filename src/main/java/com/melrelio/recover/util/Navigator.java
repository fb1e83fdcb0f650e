/*
 * Static launchers that start each screen from the given context, passing any data as intent
 * extras. The extra keys used here are info, path, normal_key and back. None of the launchers adds
 * FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity; on most Android releases, starting
 * from a non-Activity context without that flag throws.
 */
package com.melrelio.recover.util;

import android.content.Context;
import android.content.Intent;

import com.melrelio.recover.LangActivity;
import com.melrelio.recover.intro.IntroActivity;
import com.melrelio.recover.main.HomeActivity;
import com.melrelio.recover.recovery.DeletedImageScanner;
import com.melrelio.recover.recovery.RecoveryFolder;
import com.melrelio.recover.recovery.RecoveryFolderActivity;
import com.melrelio.recover.recovery.RecoveryItemsActivity;
import com.melrelio.recover.restored.RestoredActivity;
import com.melrelio.recover.restored.RestoredImageActivity;
import com.melrelio.recover.scan.ScanningActivity;
import com.melrelio.recover.success.SuccessActivity;

public class Navigator {


    public static void openRecoveryFolder(Context context) {
        Intent intent = new Intent(context, RecoveryFolderActivity.class);
        context.startActivity(intent);
    }

    public static void openRecoveryItems(Context context, RecoveryFolder recoveryFolder) {
        Intent intent = new Intent(context, RecoveryItemsActivity.class);
        // The same info key carries a RecoveryFolder here and a String in openSuccess. The
        // receiving activity must read the type that its own launcher puts in.
        intent.putExtra("info", recoveryFolder);
        context.startActivity(intent);
    }

    public static void openRestoredImage(Context context, String imagePath) {
        Intent intent = new Intent(context, RestoredImageActivity.class);
        intent.putExtra("path", imagePath);
        context.startActivity(intent);
    }

    /**
     * FileUtils.onRestoreDone calls this with normalMode true and a message holding the restored
     * count and the target folder.
     */
    public static void openSuccess(Context context, String message, boolean normalMode) {
        Intent intent = new Intent(context, SuccessActivity.class);
        intent.putExtra("info", message);
        intent.putExtra("normal_key", normalMode);
        context.startActivity(intent);
    }

    public static void openIntro(Context context, boolean back) {
        Intent intent = new Intent(context, IntroActivity.class);
        intent.putExtra("back", back);
        context.startActivity(intent);
    }

    public static void openRestored(Context context) {
        Intent intent = new Intent(context, RestoredActivity.class);
        context.startActivity(intent);
    }

    public static void openLang(Context context) {
        Intent intent = new Intent(context, LangActivity.class);
        context.startActivity(intent);
    }

    public static void openHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    public static void openScanning(Context context) {
        // The cancel flag is set on the shared scanner instance before ScanningActivity is
        // started, not after.
        DeletedImageScanner.getInstance().setCancelled(true);
        Intent intent = new Intent(context, ScanningActivity.class);
        context.startActivity(intent);
    }
}
